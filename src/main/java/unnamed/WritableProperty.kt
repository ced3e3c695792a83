/*
 * Extends a property reference with a setter that is also a Unit-returning function reference.
 */
package unnamed

interface WritableProperty<V : Any> : PropertyRef<V> {
    interface Setter<V : Any> : PropertyRef.Setter<V>, FunctionRef<Unit>

    val setter: Setter<V>
}

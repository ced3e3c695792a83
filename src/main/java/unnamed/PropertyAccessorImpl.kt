/*
 * Accessor descriptor that carries its annotations and the property it belongs to.
 */
package unnamed

class PropertyAccessorImpl(
    annotations: Annotations,
    private val correspondingProperty: PropertyDescriptor
) : AnnotatedDescriptorBase(annotations), PropertyAccessorDescriptor

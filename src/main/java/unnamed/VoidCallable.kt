/*
 * Stateless caller with no member, no parameters and a void return; invoking call always throws
 * UnsupportedOperationException.
 */
package unnamed

import java.lang.reflect.Type

object VoidCallable : MemberCaller {
    override val member: Nothing? get() = null

    override fun call(args: Array<*>) =
        throw UnsupportedOperationException("call/callBy are not supported for this declaration.")

    override val parameterTypes: List<Type> get() = emptyList()

    override val returnType: Type get() = Void.TYPE
}

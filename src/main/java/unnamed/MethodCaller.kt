/*
 * Calls a Java Method by reflection as a MemberCaller. The two subclasses differ only in where the
 * receiver comes from: the unbound one takes it from args[0], the bound one from its constructor.
 * Both check the arguments with checkMemberArguments before calling Method.invoke.
 */
package unnamed

import java.lang.reflect.Method
import java.lang.reflect.Type

// 通过反射调用 unboxMethod
sealed class MethodCaller(
    unboxMethod: Method,
    parameterTypes: List<Type>
) : MemberCaller<Method> {
    private val method = unboxMethod
    override val member: Method?
        get() = null
    override val returnType: Type = unboxMethod.returnType
    override val parameterTypes: List<Type> = parameterTypes
    fun checkArguments(args: Array<Any?>) {
        checkMemberArguments(args)
    }

    fun invokeMethod(instance: Any?, args: Array<Any?>): Any? {
        return method.invoke(instance, *args)
    }

    /** 未绑定接收者：args[0] 为接收者，其余为参数 */
    class UnboundMethodCaller(unboxMethod: Method) : MethodCaller(
        unboxMethod,
        listOf(unboxMethod.declaringClass)
    ) {
        /**
         * The receiver is taken out of args[0] and the rest is copied with copyOfRange(1, size),
         * so args must hold at least the receiver.
         */
        override fun call(args: Array<Any?>): Any? {
            checkArguments(args)
            return invokeMethod(
                args[0],
                args.copyOfRange(1, args.size)
            )
        }
    }

    /** 绑定接收者 */
    class BoundMethodCaller(
        unboxMethod: Method,
        private val boundReceiver: Any?
    ) : MethodCaller(unboxMethod, emptyList()), BoundCaller {
        /**
         * A null bound receiver is what Method.invoke expects for a static method, while an
         * instance method with a null receiver throws.
         */
        override fun call(args: Array<Any?>): Any? {
            checkArguments(args)
            return invokeMethod(boundReceiver, args)
        }
    }
}

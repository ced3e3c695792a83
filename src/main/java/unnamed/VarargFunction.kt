/*
 * A function type of declared arity, invoked with any number of untyped arguments.
 */
package unnamed

import kotlin.SinceKotlin
import kotlin.jvm.internal.FunctionBase

@SinceKotlin("1.3")
interface VarargFunction<R> : Function<R>, FunctionBase<R> {
    override val arity: Int

    fun invoke(vararg args: Any?): R
}

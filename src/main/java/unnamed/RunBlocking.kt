/*
 * Starts a suspending block on a BlockingEventLoop, then processes that loop's events on the
 * calling thread.
 */
package unnamed

import kotlin.SinceKotlin
import kotlin.coroutines.startCoroutine

@SinceKotlin("1.3")
@Throws(InterruptedException::class)
fun runBlocking(block: suspend () -> Unit) {
    val eventLoop = BlockingEventLoop()
    block.startCoroutine(eventLoop)

    eventLoop.processEvents()
}

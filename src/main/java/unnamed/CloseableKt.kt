/*
 * Runs a block on an AutoCloseable and closes it exactly once; if both the block and close fail,
 * the close failure is attached to the block's exception as suppressed.
 */
package unnamed

@SinceKotlin("1.2")
private inline fun <T, R> T.useCloseable(block: (T) -> R): R where T : AutoCloseable? {
    var closed = false
    try {
        return block(this)
    } catch (e: Throwable) {
        // Set before closing so the finally branch does not close the resource a second time.
        closed = true
        this.closeFinally(e)
        throw e
    } finally {
        if (!closed) {
            this.closeFinally(null)
        }
    }
}

@PublishedApi
@SinceKotlin("1.2")
internal fun AutoCloseable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}

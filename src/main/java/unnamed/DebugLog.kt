/*
 * Wraps android.util.Log behind a switch read from AppConfig2.isDebug() when the object first
 * initializes, so every method does nothing when it is false. tagOf returns its tag unchanged.
 */
package unnamed

import android.util.Log

object DebugLog {

    /**
     * No method here reassigns this, so the value read at initialization holds for the life of the
     * process.
     */
    private var enabled: Boolean = AppConfig2.isDebug()

    fun logError(tag: String, message: String) {
        if (enabled) Log.e(tagOf(tag), message)
    }

    fun logWarn(tag: String, message: String) {
        if (enabled) Log.w(tagOf(tag), message)
    }

    fun logInfo(tag: String, message: String) {
        if (enabled) Log.i(tagOf(tag), message)
    }

    // Logs long messages in pieces of 1000 characters
    fun logVerboseChunked(tag: String, message: String) {
        // Unlike the other methods, this one logs under the raw tag without tagOf.
        if (!enabled) return
        try {
            val rawTag = tag
            if (message.length > 1000) {
                var s = 0
                while (true) {
                    val e = s + 1000
                    val chunk = message.substring(s, e)
                    Log.v(rawTag, chunk)
                    // Example with 2500 characters: log 0–1000, then 1000–2000; only 500 remain,
                    // which is under 1000, so 2000–2500 is logged as the tail and the method
                    // returns. A message of 1000 characters or fewer goes out in a single call.
                    if (message.length - e < 1000) {
                        val tail = message.substring(e, message.length)
                        Log.v(rawTag, tail)
                        return
                    }
                    s = e
                }
            } else {
                Log.v(rawTag, message)
            }
        } catch (e: Exception) {
            // Any exception from substring or Log is swallowed, and a fixed decoded message is
            // logged in its place.
            Log.v(tag, StringDecoder.decode(""))
        }
    }

    fun logVerbose(tag: String, message: String) {
        if (enabled) Log.v(tagOf(tag), message)
    }

    fun logDebug(tag: String, message: String) {
        if (enabled) Log.d(tagOf(tag), message)
    }

    private fun tagOf(tag: String): String = tag
}

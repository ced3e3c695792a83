/*
 * One static switch gates all logging. The many public methods are aliases that only pick a
 * priority (debug, info, warn or error) and hand tag, message and an optional extra to print.
 * print formats them and writes a single Log entry. Logging is off until setEnabled(true), since a
 * static boolean starts false.
 */
package unnamed;

import android.util.Log;

/**
 * The ad framework's static logger. Writes through {@link Log} with the caller's tag, only while enabled
 * ({@link #setEnabled(boolean)}). Tags and messages may be any object (String, StringBuilder, Throwable, null).
 * The third argument of the three-argument forms is a flag, mode or session marker of the caller; a Throwable
 * there is logged with the message, anything else is not printed.
 */
public final class AdLogger {

    /**
     * Volatile, so setEnabled on one thread is seen by loggers on other threads without locking.
     */
    private static volatile boolean enabled;

    private AdLogger() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * This check and the three below read the same flag; there is no switch per level.
     */
    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isLogEnabled() {
        return enabled;
    }

    public static boolean isDebugEnabled() {
        return enabled;
    }

    public static boolean isLoggable() {
        return enabled;
    }

    // debug level

    public static void log(Object tag, Object msg) {
        print(Log.DEBUG, tag, msg, null);
    }

    public static void log(Object tag, Object msg, Object extra) {
        print(Log.DEBUG, tag, msg, extra);
    }

    public static void logWithMode(Object tag, Object msg, Object mode) {
        print(Log.DEBUG, tag, msg, mode);
    }

    public static void logDebug(Object tag, Object msg) {
        print(Log.DEBUG, tag, msg, null);
    }

    public static void debug(Object tag, Object msg) {
        print(Log.DEBUG, tag, msg, null);
    }

    public static void debug(Object tag, Object msg, Object extra) {
        print(Log.DEBUG, tag, msg, extra);
    }

    public static void d(Object tag, Object msg) {
        print(Log.DEBUG, tag, msg, null);
    }

    public static void trace(Object tag, Object msg) {
        print(Log.DEBUG, tag, msg, null);
    }

    public static void trace(Object tag, Object msg, Object extra) {
        print(Log.DEBUG, tag, msg, extra);
    }

    public static void logTrace(Object tag, Object msg) {
        print(Log.DEBUG, tag, msg, null);
    }

    // info level

    public static void logInfo(Object tag, Object msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void info(Object tag, Object msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void i(Object tag, Object msg) {
        print(Log.INFO, tag, msg, null);
    }

    /**
     * Events, callbacks, shows, loads, bidding, separators, updates and reports all log at INFO;
     * the method name changes nothing in the output.
     */
    public static void logEvent(Object tag, Object msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void logCallback(Object tag, Object msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void logShow(Object tag, Object msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void logLoad(Object tag, Object msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void logBidding(Object tag, Object msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void logSeparator(Object tag, Object msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void logUpdate(Object tag, Object msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void report(Object tag, Object msg) {
        print(Log.INFO, tag, msg, null);
    }

    // warn level

    public static void warn(Object tag, Object msg) {
        print(Log.WARN, tag, msg, null);
    }

    public static void w(Object tag, Object msg) {
        print(Log.WARN, tag, msg, null);
    }

    public static void logWarn(Object tag, Object msg) {
        print(Log.WARN, tag, msg, null);
    }

    public static void logWarning(Object tag, Object msg) {
        print(Log.WARN, tag, msg, null);
    }

    // error level

    public static void error(Object tag, Object msg) {
        // Error-level aliases; logException is the only one taking an extra, so the other forms
        // never append a second stack trace.
        print(Log.ERROR, tag, msg, null);
    }

    public static void logError(Object tag, Object msg) {
        print(Log.ERROR, tag, msg, null);
    }

    public static void logException(Object tag, Object msg, Object error) {
        print(Log.ERROR, tag, msg, error);
    }

    private static void print(int priority, Object tag, Object msg, Object extra) {
        // Checked first, so a disabled logger never calls String.valueOf or toString on the tag or
        // the message.
        if (!enabled) {
            return;
        }
        // A Throwable message is logged as its full stack trace; anything else, including null,
        // goes through String.valueOf, so null prints as "null".
        String text = msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg);
        if (extra instanceof Throwable) {
            // Example: message "load failed" with an IOException as extra gives the text, a
            // newline, then the exception's stack trace, all in one entry.
            text = text + '\n' + Log.getStackTraceString((Throwable) extra);
        }
        // A null tag falls back to the simple class name AdLogger; Log.println is called directly,
        // with no Log.isLoggable check.
        Log.println(priority, tag == null ? AdLogger.class.getSimpleName() : String.valueOf(tag), text);
    }
}

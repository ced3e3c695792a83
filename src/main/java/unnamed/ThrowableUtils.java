/*
 * Turns a Throwable into text for logging, either as a one-line message or as its full stack
 * trace. When the throwable is null, a caller-given fallback is returned instead. The one-argument
 * overloads pass "error(null)" as that fallback.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 异常工具类
 */
public final class ThrowableUtils {

    private static final String TAG = "nr2";

    private ThrowableUtils() {
    }

    /**
     * 获取异常信息
     */
    public static String getErrorMessage(final Throwable thr, final String errorInfo) {
        if (thr != null) {
            final Throwable cause = thr.getCause();
            // Only the direct cause is consulted. For a wrapped exception, the cause's toString is
            // returned instead of the wrapper's.
            if (cause != null) {
                return cause.toString();
            }
            return thr.toString();
        } else {
            return errorInfo;
        }
    }

    /**
     * 获取异常栈信息
     */
    public static String getStackTrace(final Throwable thr, final String errorInfo) {
        if (thr != null) {
            PrintWriter printWriter = null;
            try {
                final StringWriter sw = new StringWriter();
                printWriter = new PrintWriter(sw);
                thr.printStackTrace(printWriter);
                return sw.toString();
            } catch (Exception ex) {
                ErrorLogger.logError(TAG, ex, "getThrowableStackTrace");
                return ex.toString();
            } finally {
                // 关闭流
                StreamCloser.close(printWriter);
            }
        } else {
            return errorInfo;
        }
    }

    /**
     * 获取异常栈信息
     */
    public static String getStackTrace(final Throwable thr) {
        return getStackTrace(thr, "error(null)");
    }

    /**
     * 获取异常信息
     */
    public static String getErrorMessage(final Throwable thr) {
        return getErrorMessage(thr, "error(null)");
    }

}

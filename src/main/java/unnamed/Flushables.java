/*
 * Flushes a Flushable and, depending on a flag, either logs or rethrows any IOException.
 * flushQuietly fixes the flag to swallow the error, so it never lets the exception escape.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.io.ElementTypesAreNonnullByDefault;

import java.io.Flushable;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

@ElementTypesAreNonnullByDefault
@Beta
@GwtIncompatible
public final class Flushables {

    private static final Logger logger = Logger.getLogger(Flushables.class.getName());

    private Flushables() {
    }

    /**
     * 在给定的{@link Flushable}对象上调用{@link Flushable#flush()}方法，确保所有缓冲输出都写出到预期的接收者。{@code IOException}在调用处被捕获和记录，而不是传播。
     *
     * @param flushable 要刷新的{@code Flushable}
     */
    public static void flushQuietly(Flushable flushable) {
        // Passing true makes flushImpl log and swallow the error, so flushImpl as written never
        // reaches this catch. It logs at SEVERE because reaching it would be unexpected.
        try {
            flushImpl(flushable, true);
        } catch (IOException e) {
            logger.log(Level.SEVERE, "IOException should not have been thrown.", e);
        }
    }

    public static void flushImpl(Flushable flushable, boolean swallowIOException)
            throws IOException {

        try {
            flushable.flush();
        } catch (IOException e) {
            // With false, the original IOException is rethrown unchanged. With true, it is logged
            // at WARNING and the call returns normally.
            if (swallowIOException) {
                logger.log(Level.WARNING, "IOException thrown while flushing Flushable.", e);
            } else {
                throw e;
            }
        }
    }
}

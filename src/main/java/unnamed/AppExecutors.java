/*
 * Provides two shared executors and a test helper. One executor hands each task to the Android
 * main thread through the utility library's runOnUiThread, and the other runs the task at once on
 * the calling thread. shutdownAndAwait stops an ExecutorService and waits for it within fixed time
 * limits.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class AppExecutors {

    private static final Executor directExecutor, mainExecutor;

    static {
        mainExecutor = new Executor() {
            @Override
            public void execute(@NonNull Runnable command) {
                com.blankj.utilcode.util.ThreadUtils.runOnUiThread(command);
            }
        };
        directExecutor = new Executor() {
            @Override
            public void execute(@NonNull Runnable command) {
                // Runs synchronously inside execute, so any exception from the task reaches the
                // caller of execute.
                command.run();
            }
        };
    }

    private AppExecutors() {
    }

    public static Executor mainThreadExecutor() {
        return mainExecutor;
    }

    public static Executor directExecutor() {
        return directExecutor;
    }

    @VisibleForTesting
    public static void shutdownAndAwait(ExecutorService service) {
        service.shutdownNow();
        try {
            if (!service.awaitTermination(5, TimeUnit.SECONDS)) {
                service.shutdownNow();

                if (!service.awaitTermination(5, TimeUnit.SECONDS)) {
                    throw new RuntimeException("Failed to shutdown");
                }
            }
        } catch (InterruptedException e) {
            service.shutdownNow();
            // Restores the interrupt flag swallowed by awaitTermination so code further up the
            // stack can still see it before the wrapped exception is thrown.
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
    }
}

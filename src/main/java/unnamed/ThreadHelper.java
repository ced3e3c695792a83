/*
 * Moves work between threads with one main-thread Handler and one single-thread executor, both
 * shared by all callers. Tasks given to runAsync run one at a time in submission order, so a slow
 * task delays every later one. The main-thread methods either post, post with a delay, or run
 * inline.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 广告框架的线程切换: 主线程 (立即/下一轮/延时) 与一个后台线程
 */
public final class ThreadHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private ThreadHelper() {
    }

    /** 在主线程的下一轮执行 */
    public static void runOnMainThread(Runnable task) {
        MAIN.post(task);
    }

    /** 在主线程执行: 已在主线程且不要求 post 时立即执行 */
    public static void runOnMainThread(Runnable task, boolean forcePost) {
        if (!forcePost && Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    /** 在后台线程执行 */
    public static void runAsync(Runnable task) {
        BACKGROUND.execute(task);
    }
}

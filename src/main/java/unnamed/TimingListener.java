/*
 * Implements the four TimingCallback notifications with the same timing check, ignoring the port
 * argument.
 */
package unnamed;

/**
 * 计时通知监听器
 */
public class TimingListener implements TimingCallback {

    @Override
    public void onComplete() {
        // duration spans only two back-to-back clock reads with nothing between them. The message
        // prints only if that gap exceeds the fixed threshold, and the other three callbacks
        // repeat this exactly.
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759945L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public void onStart(String port) {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759945L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public void onProgress(int port) {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759945L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public void onError(String port) {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759945L) {
            System.out.println(duration + "ms)");
        }
    }

}

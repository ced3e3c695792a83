/*
 * Download listener for app ads that reacts only to installation: onInstalled logs the file name
 * and app name at warn level. The active, failed, finished, paused and idle callbacks do nothing
 * beyond timing their empty bodies. No state is kept between callbacks, so the order in which they
 * arrive makes no difference here.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class AppDownloadListener implements TTAppDownloadListener {
    @Override
    public void onInstalled(String fileName, String appName) {
        long em = System.currentTimeMillis();
        AdLogger.warn(StringDecoder.decode(""), fileName + StringDecoder.decode("") + appName);
        long cTime = System.currentTimeMillis() - em;
        if (cTime > 1715069760512L) {
            System.out.println(cTime + "");
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        long em = System.currentTimeMillis();
        long cTime = System.currentTimeMillis() - em;
        if (cTime > 1715069760512L) {
            System.out.println(cTime + "");
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        long em = System.currentTimeMillis();
        long cTime = System.currentTimeMillis() - em;
        if (cTime > 1715069760512L) {
            System.out.println(cTime + "");
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        long em = System.currentTimeMillis();
        long cTime = System.currentTimeMillis() - em;
        if (cTime > 1715069760512L) {
            System.out.println(cTime + "");
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        long em = System.currentTimeMillis();
        long cTime = System.currentTimeMillis() - em;
        if (cTime > 1715069760512L) {
            System.out.println(cTime + "");
        }
    }

    @Override
    public void onIdle() {
        long em = System.currentTimeMillis();
        long cTime = System.currentTimeMillis() - em;
        if (cTime > 1715069760512L) {
            System.out.println(cTime + "");
        }
    }
}

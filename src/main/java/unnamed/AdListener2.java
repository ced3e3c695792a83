/*
 * Every callback has an empty default, and the aliases chain: notifyFailed calls onAdFailed(),
 * which passes a decoded message to onAdFailed(String), and onAdShown ends in onAdShowed.
 */
package unnamed;

/**
 * 广告源加载器的事件监听 (平台适配器回调它); 只关心部分事件的实现不必实现其余的
 */
public interface AdListener2 {

    default void onAdLoaded() {
    }

    default void onAdFailed(String msg) {
    }

    default void onAdFailed() {
        onAdFailed(StringDecoder.decode(""));
    }

    default void notifyFailed() {
        onAdFailed();
    }

    default void onAdShowed() {
    }

    default void onAdShown() {
        onAdShowed();
    }

    /**
     * A show failure stays separate and never reaches onAdFailed.
     */
    default void onAdShowFailed() {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onAdFinished() {
    }

    default void onRewardFinish() {
    }

    default void onRewardClose() {
    }

    default void onVideoFinish() {
    }

    default void onSkippedVideo() {
    }
}

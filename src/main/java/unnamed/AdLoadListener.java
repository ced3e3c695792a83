/*
 * Optional callbacks for one position's load and show; the two onAdShowFailed overloads are
 * independent and neither calls the other.
 */
package unnamed;

/**
 * 一个广告位加载/展示的结果 (AdLoadManager2 回调); 只关心部分事件的调用方不必实现其余的
 */
public interface AdLoadListener {

    default void onAdLoaded() {
    }

    default void onAdFailed(String msg) {
    }

    default void onAdShowed() {
    }

    default void onAdShowFailed() {
    }

    default void onAdShowFailed(AdError2 error) {
    }

    default void onAdClosed() {
    }

    default void onAdFinished() {
    }
}

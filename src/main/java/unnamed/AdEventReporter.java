/*
 * Callback that reports a chain error to its listener as an AdError2.
 */
package unnamed;

/** 广告链出错时的上报回调（广告位监听器实现它） */
public interface AdEventReporter {
    void report(AdError2 error);
}

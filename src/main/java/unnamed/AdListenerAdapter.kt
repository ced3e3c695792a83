/*
 * Each alias event delegates to its target, so overriding only the target catches every alias
 * routed to it.
 */
package unnamed

/**
 * AdLoader2 的回调. 每个事件默认转给调用方可能覆写的同义事件 (失败、超时、展示失败都到 onAdFailed,
 * 展示到 onAdShown, 奖励到 onAdRewarded, 加载完成到 showAdInFrame), 调用方只覆写关心的.
 */
open class AdListenerAdapter {
    /**
     * Overriding onAdLoaded without calling super skips showAdInFrame.
     */
    open fun onAdLoaded(ad: AdLoader2) = showAdInFrame(ad)
    open fun showAdInFrame(ad: AdLoader2) {}
    open fun onAdLoadFailed(ad: AdLoader2) = onAdFailed(ad)
    open fun onAdTimeout(ad: AdLoader2) = onAdFailed(ad)
    open fun onAdShowFailed(ad: AdLoader2) = onAdFailed(ad)
    open fun onAdFailed(ad: AdLoader2) {}
    /**
     * No-fill and a reward that is not verified stay on their own and reach neither onAdFailed nor
     * onAdRewarded.
     */
    open fun onAdNoFill(ad: AdLoader2) {}
    open fun onAdShowed(ad: AdLoader2) = onAdShown(ad)
    open fun onAdShown(ad: AdLoader2) {}
    open fun onAdClicked(ad: AdLoader2) {}
    open fun onAdSkipped(ad: AdLoader2) {}
    open fun onAdClosed(ad: AdLoader2) {}
    open fun onAdFinished(ad: AdLoader2) = onAdVideoFinished(ad)
    open fun onAdVideoFinished(ad: AdLoader2) {}
    open fun onRewardVerified(ad: AdLoader2) = onAdRewarded(ad)
    open fun onAdRewarded(ad: AdLoader2) {}
    open fun onRewardNotVerified(ad: AdLoader2) {}
}

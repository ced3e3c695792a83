/*
 * Wraps a single ad placement. It gates loading on SplashAdScheduler availability and VIP status,
 * creates an AdLoadManager2 for the ad id, and turns that manager's callbacks into state changes
 * and AdListenerAdapter calls. Instances come only from the nested Builder, which copies its
 * options into the private fields. loadAd must run first, because showAd only acts on the manager
 * that loadAd created; with showOnLoad set, showAd is called from the loaded callback. An optional
 * main-thread timeout marks the load TIMEOUT, after which late load or fail callbacks are ignored.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.brimelor.base.ad.AdStateEnum
import com.brimelor.base.ad.AdTag
import com.brimelor.base.ad.AdType
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.constants.Tag

class AdLoader2 private constructor(
    private var adId: String,
    private var description: String,
    private var adType: AdType,
) {

    private val tag = StringCodec.hash("")

    private var ad: AdLoadManager2? = null

    /**
     * Each manager callback and the timeout overwrite this, so it holds the most recent event
     * only.
     */
    var state = AdStateEnum.INITIAL
        private set

    var extra: Any? = null
        private set

    private var toastMessage = ""

    private var listener: AdListenerAdapter? = null

    private var adContainer: AdConfig? = null

    private var showOnLoad = false

    private var useTimeout = false

    private var skipCheck = false

    /**
     * Captured in onAdShowed and read in onAdClosed to choose which reward callback fires.
     */
    private var adInfo: AdInfo3? = null

    var activityClassName = ""

    /**
     * Reset to false by each loadAd and set by the timeout handler; onAdLoaded and onAdFailed
     * return early while it is true.
     */
    var timedOut = false

    // Fires when the load did not report back within the configured timeout
    private val handler = object : Handler(Looper.getMainLooper()) {
        // Reacts to any message it receives; loadAd posts the only delayed one, and the loaded and
        // failed callbacks remove it before it can fire.
        override fun handleMessage(msg: Message) {
            timedOut = true
            state = AdStateEnum.TIMEOUT
            listener?.onAdTimeout(this@AdLoader2)
        }
    }

    /**
     * Returns false when the scheduler reports unavailable or the user is VIP, and true otherwise.
     */
    private fun canShow(): Boolean {
        if (!SplashAdScheduler.isAvailable()) {
            return false
        }
        if (UserManager.isVip()) {
            return false
        }
        if (skipCheck) {
            return true
        }
        return true
    }

    fun clearAdContainer() {
        adContainer?.getContainer()?.removeAllViews()
    }

    /**
     * Records the top activity's class name for the log line, then hands the optional container to
     * the manager; if loadAd never built a manager, nothing is loaded.
     */
    fun showAd(activity: Activity, container: AdConfig? = null) {
        activityClassName = BaseActivity.topActivity?.javaClass?.name ?: ""
        Tag.log(
            description + StringCodec.hash("") + adId + StringCodec.hash("") + activityClassName,
            tag
        )
        ad?.loadAd(activity, container)
    }

    /**
     * A refused load reports onAdLoadFailed without touching state; otherwise the container stays
     * hidden until onAdLoaded, and every call replaces the previous manager.
     */
    fun loadAd(activity: Activity) {
        if (!canShow()) {
            listener?.onAdLoadFailed(this)
            return
        }
        timedOut = false
        adContainer?.getContainer()?.visibility = View.GONE
        ad = AdLoadManager2(
            activity, AdInfo2(adId), adContainer,
            object : AdLoadListener {
                override fun onAdClosed() {
                    state = AdStateEnum.CLOSE
                    Tag.log(description + StringCodec.hash("") + adId + StringCodec.hash(""), tag)
                    AdTracker.recordEvent(adId)
                    adContainer?.getContainer()?.visibility = View.GONE
                    listener?.onAdClosed(this@AdLoader2)
                    // If no show was reported, adInfo is null and the close always ends in
                    // onRewardNotVerified.
                    adInfo?.run {
                        if (isRewardVerified()) {
                            listener?.onRewardVerified(this@AdLoader2)
                        } else {
                            listener?.onRewardNotVerified(this@AdLoader2)
                        }
                    } ?: let {
                        listener?.onRewardNotVerified(this@AdLoader2)
                    }
                }

                override fun onAdFailed(msg: String) {
                    // Once the timeout has fired, a late failure is dropped, so the listener never
                    // gets both onAdTimeout and onAdLoadFailed for one load.
                    if (timedOut) {
                        return
                    }
                    handler.removeCallbacksAndMessages(null)
                    state = AdStateEnum.LOAD_FAILED
                    Tag.log(description + StringCodec.hash("") + adId + StringCodec.hash(""), tag)
                    listener?.onAdLoadFailed(this@AdLoader2)
                }

                override fun onAdLoaded() {
                    if (timedOut) {
                        return
                    }
                    // Cancels the pending timeout message so it cannot override LOADED afterwards.
                    handler.removeCallbacksAndMessages(null)
                    state = AdStateEnum.LOADED
                    Tag.log(description + StringCodec.hash("") + adId + StringCodec.hash(""), tag)
                    adContainer?.getContainer()?.visibility = View.VISIBLE
                    listener?.onAdLoaded(this@AdLoader2)
                    if (showOnLoad) {
                        // No container is passed here, so the manager receives null for it.
                        showAd(activity)
                    }
                }

                override fun onAdFinished() {
                    state = AdStateEnum.FINISH
                    Tag.log(description + StringCodec.hash("") + adId + StringCodec.hash(""), tag)
                    // Only FULL ads record an event on finish, while every type records one on
                    // close.
                    if (adType == AdType.FULL) {
                        AdTracker.recordEvent(adId)
                    }
                    listener?.onAdFinished(this@AdLoader2)
                }

                override fun onAdShowFailed(error: AdError2?) {
                    state = AdStateEnum.SHOW_FAILED
                    Tag.log(description + StringCodec.hash("") + adId + StringCodec.hash(""), tag)
                    adContainer?.getContainer()?.visibility = View.GONE
                    listener?.onAdShowFailed(this@AdLoader2)
                }

                override fun onAdShowed() {
                    state = AdStateEnum.SHOWED
                    Tag.log(description + StringCodec.hash("") + adId + StringCodec.hash(""), tag)
                    if (toastMessage.isNotEmpty()) {
                        ToastUtils.showLong(toastMessage, *arrayOf<Any>())
                    }
                    adInfo = ad?.getAdInfo()
                    // Other ad types still reach SHOWED and the listener but are not recorded as
                    // shown.
                    if (adType == AdType.FULL || adType == AdType.INSERT || adType == AdType.MOTIVATIONAL) {
                        AdTracker.recordShow(adId, this@AdLoader2)
                    }
                    listener?.onAdShowed(this@AdLoader2)
                }

                // Same handling as the overload that takes an error.
                override fun onAdShowFailed() {
                    state = AdStateEnum.SHOW_FAILED
                    Tag.log(description + StringCodec.hash("") + adId + StringCodec.hash(""), tag)
                    adContainer?.getContainer()?.visibility = View.GONE
                    listener?.onAdShowFailed(this@AdLoader2)
                }
            })
        // the timeout goes first: a load that fails at once clears it
        if (useTimeout) {
            // The config value is in seconds: a missing config or value gives 10, so the message
            // is delayed 10000 ms, and a value of 5 gives 5000 ms.
            val timeout = UserManager.appConfig?.outTime4LoadAd ?: 10
            handler.sendEmptyMessageDelayed(4096, timeout * 1000L)
        }
        // resetState runs only when the manager reports a non-empty placement id.
        if (!TextUtils.isEmpty(ad?.getPlacementId())) {
            ad?.resetState()
        }
    }

    /**
     * Collects options through chained calls; anything left unset stays off, an empty toast, or a
     * null listener or container.
     */
    class Builder(
        private val adId: String,
        private val description: String,
        private val adType: AdType,
    ) {

        private var extra: Any? = null

        private var toastMessage = ""

        private var listener: AdListenerAdapter? = null

        private var adContainer: AdConfig? = null

        private var showOnLoad = false

        private var useTimeout = false

        private var skipCheck = false

        /**
         * Takes the code, description and type from an AdTag instead of passing them separately.
         */
        constructor(adTag: AdTag) : this(
            adTag.getAdCode(), adTag.getAdDes(), adTag.getAdType()
        )

        fun enableTimeout(): Builder {
            this.useTimeout = true
            return this
        }

        fun setListener(listener: AdListenerAdapter): Builder {
            this.listener = listener
            return this
        }

        fun setExtra(extra: Any?): Builder {
            this.extra = extra
            return this
        }

        fun enableShowOnLoad(): Builder {
            this.showOnLoad = true
            return this
        }

        fun setToastMessage(message: String): Builder {
            this.toastMessage = message
            return this
        }

        fun setAdContainer(container: AdConfig): Builder {
            this.adContainer = container
            return this
        }

        fun enableSkipCheck(): Builder {
            this.skipCheck = true
            return this
        }

        /**
         * Each call creates a new loader from the current options; later changes to the builder do
         * not reach loaders already built.
         */
        fun build(): AdLoader2 {
            val adLoader = AdLoader2(adId, description, adType)
            adLoader.extra = this.extra
            adLoader.adContainer = this.adContainer
            adLoader.listener = this.listener
            adLoader.showOnLoad = this.showOnLoad
            adLoader.skipCheck = this.skipCheck
            adLoader.toastMessage = this.toastMessage
            adLoader.useTimeout = this.useTimeout
            return adLoader
        }
    }
}

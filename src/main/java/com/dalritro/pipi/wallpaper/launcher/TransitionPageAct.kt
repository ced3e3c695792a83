/*
 * Runs a transition page that stores today's date, starts a countdown and requests an ad under
 * AD_44009 as soon as its data is set up. When the countdown ends or the user taps continue, it
 * loads that ad again with showing and a timeout enabled. It then opens MainActivity after the ad
 * fails, times out or is closed. The countdown length comes from the app config, and each tracking
 * event carries a source tag chosen by whether this was the first opening.
 */
package com.dalritro.pipi.wallpaper.launcher

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.brimelor.base.ad.AdTag
import com.brimelor.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.main.MainActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.ceil
import kotlinx.android.synthetic.main.act_transition_page.*
import unnamed.AdListenerAdapter
import unnamed.AdLoader2
import unnamed.EventTracker
import unnamed.LoadingHelper
import unnamed.StringDecoder
import unnamed.UserManager

class TransitionPageAct : BaseActivity() {
    companion object {
        private val SHOWN_DATE_KEY = StringDecoder.decode("")

        /**
         * 未记录时视为首次打开
         * @return Boolean true，首次打开
         */
        private fun isFirstTime(): Boolean {
            // True when the value stored under this decoded key is empty or missing.
            return TextUtils.isEmpty(SPUtils.getInstance().getString(StringDecoder.decode("")))
        }

        /**
         * Formats the current time with a decoded pattern in the Chinese locale, and isShownToday
         * compares stored values against this exact string, so both depend on the same pattern.
         */
        fun getCurrentDate(): String {
            return StringDecoder.decode("").run {
                SimpleDateFormat(this, Locale.CHINA).format(Date())
            }
        }

        fun isShownToday():Boolean{
            val string = SPUtils.getInstance().getString(StringDecoder.decode(""))
            // With nothing stored the result is false; otherwise it is true only when the stored
            // string equals today's formatted date.
            if (TextUtils.isEmpty(string)) return false
            return string == getCurrentDate()
        }

        fun start(context: Context){
            context.startActivity(Intent(context, TransitionPageAct::class.java))
        }
    }

    /**
     * Built in init rather than in a lifecycle method, so its duration is fixed when the activity
     * object is constructed.
     */
    private val countDownTimer: CountDownTimer


    private var shouldShowAd:Boolean = false


    init {
        val appConfig = UserManager.appConfig

        // Falls back to 5 seconds when appConfig or the field is null; for example, a value of 3
        // gives a 3000 ms timer ticking every 1000 ms.
        val countDownTime = appConfig?.timeForAdTransitionPage ?:5

        countDownTimer = object : CountDownTimer(countDownTime * 1000L,1000) {
            override fun onFinish() {
                EventTracker.track(
                    StringDecoder.decode(""),
                    EventTracker.buildParams(
                        pageCode = StringDecoder.decode(""),
                        pageName = StringDecoder.decode(""),
                        clickAreaName = StringDecoder.decode(""),
                        clickElement = StringDecoder.decode(""),
                        resourceTag = getSourceTag(),
                    )
                )

                // On expiry the countdown label is hidden and the ad is loaded for display.
                tvCountTime.setVisibility(View.GONE)
                loadAd()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Rounds the remaining time up, so the label shows at least 1 while time remains:
                // 4300 ms gives ceil(4.3) = 5, followed by a decoded suffix.
                val s = ceil(millisUntilFinished.toDouble() / 1000).toInt().toString() + StringDecoder.decode("")

                tvCountTime.setText(s)
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_transition_page
    }

    override fun onStart() {
        super.onStart()

        // 埋点
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                pageCode = StringDecoder.decode(""),
                pageName = StringDecoder.decode(""),
                clickElement = StringDecoder.decode(""),
                resourceTag = getSourceTag()
            )
        )
    }

    override fun initData() {
        super.initData()

        // 是否首次打开
        shouldShowAd = isFirstTime()

        // 记录当天日期
        val today = getCurrentDate()
        SPUtils.getInstance().put(SHOWN_DATE_KEY, today)

        // The timer and a first AD_44009 request start together; this request has no listener, and
        // loadAd later builds a second loader that shows the ad and can time out.
        countDownTimer.start()
        AdLoader2.Builder(AdTag.AD_44009).build().loadAd(this)
    }

    override fun initObservers() {
        super.initObservers()

        clContinue.setOnClickListener {
            // 点击继续
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    pageCode = StringDecoder.decode(""),
                    pageName = StringDecoder.decode(""),
                    clickAreaName = StringDecoder.decode(""),
                    clickElement = StringDecoder.decode(""),
                    resourceTag = getSourceTag(),
                )
            )
            // Cancelling first stops onFinish from calling loadAd a second time after the tap.
            countDownTimer.cancel()
            loadAd()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks and onFinish from touching tvCountTime after the activity is
        // destroyed.
        countDownTimer.cancel()
    }

    private fun getSourceTag(): String {
        // Picks one of two decoded tags by shouldShowAd, so the tag depends on the value set in
        // initData.
        return StringDecoder.decode(if (shouldShowAd) "" else "")
    }

    private fun loadAd() {
        // The loading overlay is dismissed when the ad is shown, fails or times out; the close
        // callback does not dismiss it.
        LoadingHelper.show()
        
        AdLoader2.Builder(AdTag.AD_44009)
            .enableShowOnLoad()
            .enableTimeout()
            .setListener(object : AdListenerAdapter() {
                override fun onAdShowed(loader: AdLoader2) {
                    super.onAdShowed(loader)

                    EventTracker.track(
                        StringDecoder.decode(""),
                        EventTracker.buildParams(
                            pageCode = StringDecoder.decode(""),
                            pageName = StringDecoder.decode(""),
                            clickAreaName = StringDecoder.decode(""),
                            clickElement = StringDecoder.decode(""),
                            resourceTag = getSourceTag(),
                        )
                    )
                    LoadingHelper.dismiss()
                }

                // Failure skips the ad and moves straight on to the main screen.
                override fun onAdFailed(loader: AdLoader2) {
                    super.onAdFailed(loader)
                    LoadingHelper.dismiss()
                    goMain()
                }

                // A timeout is handled the same way as a failure.
                override fun onAdTimeout(loader: AdLoader2) {
                    super.onAdTimeout(loader)
                    LoadingHelper.dismiss()
                    goMain()
                }

                override fun onAdClosed(loader: AdLoader2) {
                    super.onAdClosed(loader)
                    goMain()
                }

                override fun onAdClicked(loader: AdLoader2) {
                    super.onAdClicked(loader)
                }
            })
            .build()
            .loadAd(this)

    }
    /**
     * Reached from the fail, timeout and close callbacks; it logs a tracking event and then opens
     * MainActivity.
     */
    private fun goMain() {
        // 记录跳转首页
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                pageCode = StringDecoder.decode(""),
                pageName = StringDecoder.decode(""),
                clickAreaName = StringDecoder.decode(""),
                clickElement = StringDecoder.decode(""),
                resourceTag = getSourceTag(),
            )
        )
        MainActivity.start(this)
    }
}

/*
 * Turns a custom push message into a notification. onMessage parses the JSON into
 * NotificationCustomBean, fills a RemoteViews layout with its text and background color, and
 * showNotification posts it with a tap intent aimed at MyLauncherActivity. That intent carries a
 * from-push flag, which isPushIntent checks, and the raw JSON as an extra.
 * handleNotificationIntent later parses a JSON extra from an intent and calls
 * NotificationHelper.show only when the page check matches and MainActivity is already created.
 */
package com.dalritro.pipi.wallpaper.push

import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.GsonUtils
import com.brimelor.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.main.MainActivity
import unnamed.AppConfig2
import unnamed.EventTracker
import unnamed.NotificationHelper
import unnamed.StringDecoder

/**
 *  消息推送 处理管理类
 *
 *  自定义消息数据：NotificationCustomBean
 */
object PushNotificationCustomManager {

    @JvmField
    val EXTRA_FROM_PUSH = StringDecoder.decode("")

    private fun applyBackground(
            customBean: NotificationCustomBean,
            remoteView: RemoteViews,
            k: () -> Unit
    ) {
        when {
            // Color takes precedence over image. Color.parseColor throws IllegalArgumentException
            // for text outside its accepted forms, such as #RRGGBB or #AARRGGBB.
            !TextUtils.isEmpty(customBean.backgroundColor) -> {
                // 卡片背景色
                remoteView.setInt(R.id.pusRooView, StringDecoder.decode(""), Color.parseColor(customBean.backgroundColor))
                k()
            }
            !TextUtils.isEmpty(customBean.backgroundImage) -> {
                // 卡片背景图
            }
        }
    }

    private fun showNotification(
            remoteViews: RemoteViews,
            userGuideStatus: String
    ) {
        // A null system service aborts with a NullPointerException before anything is built.
        val systemService = AppConfig2.context.getSystemService(StringDecoder.decode(""))
                ?: throw NullPointerException(StringDecoder.decode(""))
        val manager = systemService as NotificationManager
        val builder = NotificationCompat.Builder(AppConfig2.context)
        builder.setSmallIcon(R.mipmap.icon)
        builder.setAutoCancel(true)
        builder.priority = NotificationCompat.PRIORITY_MAX
        builder.setCategory(StringDecoder.decode(""))
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
        builder.setCategory(StringDecoder.decode(""))

        // Channels exist only from Android O onward, and re-creating a channel with the same id
        // does not add a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = CHANNEL_ID
            manager.createNotificationChannel(
                    NotificationChannel(
                            channelId,
                            StringDecoder.decode(""),
                            NotificationManager.IMPORTANCE_HIGH
                    )
            )
            builder.setChannelId(channelId)
        }

        // The same view serves as both the collapsed and the expanded content.
        builder.setContent(remoteViews)
        builder.setCustomBigContentView(remoteViews)
        attachContentIntent(builder, userGuideStatus)

        // Because the id is fixed at 101, each new push replaces the previous notification instead
        // of stacking.
        manager.notify(101, builder.build())
        EventTracker.track(StringDecoder.decode(""), EventTracker.createEvent(
            StringDecoder.decode(""), StringDecoder.decode(""), action_type = StringDecoder.decode("")))
    }

    private var requestCode:Int = 1

    private fun attachContentIntent(
            builder: NotificationCompat.Builder,
            userGuideStatus: String
    ) {
        val intent=  Intent()
        intent.putExtra(EXTRA_FROM_PUSH, true)
        intent.putExtra(StringDecoder.decode(""),userGuideStatus)
        intent.setClass(AppConfig2.appContext, MyLauncherActivity::class.java)
        // Request codes cycle through 2..10001: after 10001, the next call resets the counter to 1
        // and increments it to 2. Distinct codes keep each PendingIntent separate, because
        // differing extras alone do not, so FLAG_UPDATE_CURRENT does not rewrite an earlier
        // notification's extras.
        if(requestCode >10000){
            requestCode = 1
        }
        requestCode++
        val pendingIntent =
                PendingIntent.getActivity(AppConfig2.appContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        builder.setContentIntent(pendingIntent)
    }

    @SuppressLint("RemoteViewLayout")
    fun onMessage(
            context: Context,
            message: String
    ) {
        // Unlike handleNotificationIntent, there is no try/catch here, so an exception from a
        // malformed payload reaches the caller.
        var notificationCustomBean = GsonUtils.fromJson(message, NotificationCustomBean::class.java)
        val remoteView = RemoteViews(context.packageName, R.layout.custom_push_layout_1)
        remoteView.setTextViewText(R.id.copywritingContent, notificationCustomBean.copywritingContent)


        applyBackground(notificationCustomBean, remoteView) {
            notificationCustomBean.imageArrList.size
        }
        // The whole raw message is passed on as the userGuideStatus extra.
        showNotification(remoteView, message)
    }

    /**
     * 接收意图数据
     */
    fun handleNotificationIntent(activity: Activity, intent: Intent) {
        val customData = intent.getStringExtra(StringDecoder.decode(""))

        // A parsing exception yields null, and a null bean falls back to a default PageTag below.
        val customBean = try {
            GsonUtils.fromJson(customData, NotificationCustomBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        val pageTag = customBean?.targetPage_2 ?: PageTag("")
        val extra = customBean?.extra

        if (pageTag.info == PageTag("").info && MainActivity.isCreated) {
            NotificationHelper.show()
        }
    }

    /**
     * Returns false for intents without the flag, since false is the default.
     */
    fun isPushIntent(intent: Intent): Boolean = intent.getBooleanExtra(EXTRA_FROM_PUSH, false)

    /**
     * This is initialized when the object is first accessed, so it is set before showNotification
     * reads it, even though it is declared further down.
     */
    private val CHANNEL_ID = StringDecoder.decode("")
}

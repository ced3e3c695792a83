/*
 * Receives JPush SDK callbacks but acts only on custom messages, handing their text payload to
 * PushNotificationCustomManager, which builds the app's own notification. The other callbacks only
 * log.
 */
package com.dalritro.pipi.wallpaper.push

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.brimelor.wallpaper.base.constants.Tag
import unnamed.StringDecoder

/**
 * 自定义接收器
 */
class MyJPushMessageReceiver : JPushMessageReceiver() {

    override fun onRegister(context: Context?, registrationId: String?) {
        // The registration id is logged only when it is neither null nor empty.
        if (!TextUtils.isEmpty(registrationId)) {
            Tag.log("${StringDecoder.decode("")}$registrationId")
        }
    }

    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        // A null context, message or message body ends the callback early, since the manager needs
        // a context and a non-null payload string.
        if (context == null) return
        if (customMessage == null) return
        Tag.log("${StringDecoder.decode("")}$customMessage")
        PushNotificationCustomManager.onMessage(context, customMessage.message ?: return)
    }

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        Tag.log(StringDecoder.decode(""))
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        Tag.log(StringDecoder.decode(""))
    }

    override fun onMultiActionClicked(context: Context?, intent: Intent?) {
        Tag.log(StringDecoder.decode(""))
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {
        // cmdMessage may be null, in which case the log shows null for the command.
        Tag.log("${StringDecoder.decode("")}${cmdMessage?.cmd}")
    }

}

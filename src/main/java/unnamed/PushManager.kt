/*
 * Wraps JPush setup, tag management and push-info upload. init turns off location features in both
 * push SDKs, takes debug mode from the app config, and starts JPush with the application context.
 * It then logs the registration ID if one exists and clears the badge. Uploads and tag fetches go
 * through AnalyticsTracker2 using the callbacks defined alongside.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import cn.jiguang.api.JCoreInterface
import cn.jpush.android.api.JPushInterface
import com.brimelor.wallpaper.base.constants.Tag
import org.json.JSONObject

object PushManager {

    fun init(context: Context) {
        JPushInterface.setLbsEnable(context, false)
        JCoreInterface.setImLBSEnable(context, false)
        JPushInterface.setDebugMode(AppConfig.isDebug())
        JPushInterface.init(context.applicationContext)

        var mJPushRegistrationId = JPushInterface.getRegistrationID(context)
        if (!TextUtils.isEmpty(mJPushRegistrationId)) {
            Tag.tag(ya2.相相拍闪机相闪机("") + mJPushRegistrationId)
        }
        JPushInterface.setBadgeNumber(context.applicationContext, 0)
    }

    fun uploadPushInfo(info: String, extraInfo: String = "") {
        val json = JSONObject()
        json.put(ya2.相相拍闪机相闪机(""), info)
        json.put(ya2.相相拍闪机相闪机(""), extraInfo)
        AnalyticsTracker2().postPushInfo(json, PushTagCallback())
    }

    fun addTag(context: Context, tag: String) {
        val tags = mutableSetOf(tag)
        // The 1 is the sequence number JPush attaches to this tag request.
        JPushInterface.addTags(context, 1, tags)
    }

    fun addTags(context: Context, tags: Set<String>) {
        JPushInterface.addTags(context, 1, tags)
    }

    fun fetchTags(context: Context, callback: (Set<String>) -> Unit) {
        this.also {
            // Returns early while no registration ID exists, so in that case the callback is never
            // invoked.
            if (TextUtils.isEmpty(JPushInterface.getRegistrationID(context))) return
            AnalyticsTracker2().requestTags(TagsFetchCallback(callback))
        }
    }
}

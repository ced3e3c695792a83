/*
 * Gathers app-wide settings behind static accessors: category type strings come from Values,
 * option flags from Options, and the application, context, app key, channel, version and debug
 * state from AppConfig2. The companion also keeps a token that is written through setToken and
 * read through getToken.
 */
package unnamed

import android.app.Application
import android.content.Context

class AppConfig {
    /** 首页分类类型: 视频换脸用默认类型, 图片换脸用图片类型 */
    fun getDefaultCategoryType(): String = Values.first

    fun getImgFaceCategoryType(): String = Values.second

    /** SDK 选项, 宿主未设定时都关闭 */
    object Options {
        /**
         * Each flag starts as false, and nothing in Options assigns it, so every getter returns
         * false.
         */
        private var async = false
        private var skipAccountRefresh = false
        private var skipSim = false
        private var skipAccount = false

        /** 网络未就绪时也发起状态请求 */
        @JvmStatic
        fun isAsync(): Boolean = async

        /** 不刷新统计账号, 直接分发状态结果 */
        @JvmStatic
        fun isEnabled(): Boolean = skipAccountRefresh

        @JvmStatic
        fun shouldSkipSim(): Boolean = skipSim

        @JvmStatic
        fun shouldSkipAccount(): Boolean = skipAccount
    }

    object Values {
        /**
         * These are vars, so the two category getters return whatever value was assigned last.
         */
        var first = StringDecoder.decode("HAEH")
        var second = StringDecoder.decode("HAEF")
        var third = StringDecoder.decode("HAED")
    }

    companion object {
        private var token = ""

        /**
         * Created lazily on first access and then shared by every caller.
         */
        val instance: AppConfig by lazy { AppConfig() }

        @JvmStatic
        fun getApplication(): Application = AppConfig2.context as Application

        @JvmStatic
        fun getContext(): Context = AppConfig2.appContext

        @JvmStatic
        fun getAppId(): String = AppConfig2.getAppKey()

        @JvmStatic
        fun getProductId(): String = StringDecoder.decode("")

        @JvmStatic
        fun getChannel(): String = AppConfig2.getChannel()

        @JvmStatic
        fun getVersionName(): String = AppConfig2.versionName()

        @JvmStatic
        fun isDebug(): Boolean = AppConfig2.isDebug()

        @JvmStatic
        fun getToken(): String = token

        @JvmStatic
        fun setToken(value: String?) {
            // A null token is stored as an empty string, so getToken never returns null.
            token = value ?: ""
        }
    }
}

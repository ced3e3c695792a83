package unnamed

import android.app.Application
import android.content.Context

class AppConfig {
    /** 首页分类类型: 视频换脸用默认类型, 图片换脸用图片类型 */
    fun getDefaultCategoryType(): String = Values.first

    fun getImgFaceCategoryType(): String = Values.second

    object Values {
        var first = StringDecoder.decode("HAEH")
        var second = StringDecoder.decode("HAEF")
        var third = StringDecoder.decode("HAED")
    }

    companion object {
        private var token = ""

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
            token = value ?: ""
        }
    }
}

package unnamed

import android.app.Application
import android.content.Context

class AppConfig {
    object Values {
        var first = StringDecoder.decode("HAEH")
        var second = StringDecoder.decode("HAEF")
        var third = StringDecoder.decode("HAED")
    }

    companion object {
        private var token = ""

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

/*
 * Builds the MainActivity intent with FLAG_ACTIVITY_NEW_TASK, which Android requires when an
 * activity is started from the application context.
 */
package unnamed

import android.content.Intent
import com.dalritro.pipi.wallpaper.main.MainActivity

/**
 * 点开推送时应用已在主页: 把主页带到前台
 */
object NotificationHelper {
    fun show() {
        val context = AppConfig2.context
        MainActivity.start(context) {
            Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}

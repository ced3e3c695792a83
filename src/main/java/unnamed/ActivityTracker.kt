package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 记录应用内存活的页面与前后台状态
 */
object ActivityTracker : Application.ActivityLifecycleCallbacks {
    private val activities = ArrayList<Activity>()
    private var startedCount = 0

    val topActivity: Activity?
        get() = activities.lastOrNull()

    fun isForeground(): Boolean = startedCount > 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        activities.remove(activity)
        activities.add(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        startedCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }
}

/*
 * Keeps live activities in creation and resume order, so the most recently resumed one is last. It
 * does this only while registered as lifecycle callbacks.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 记录应用内存活的页面
 */
object ActivityTracker : Application.ActivityLifecycleCallbacks {
    private val activities = ArrayList<Activity>()

    val topActivity: Activity?
        get() = activities.lastOrNull()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // Removing before re-adding moves the activity to the end, where topActivity finds it.
        // Without the remove it would be listed twice.
        activities.remove(activity)
        activities.add(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }
}

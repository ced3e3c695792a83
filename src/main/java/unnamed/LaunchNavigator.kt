/*
 * navigate reads the launching intent in three stages: push handling, then a launch-type extra,
 * then defaults taken from user state. Only a push intent that arrives while the main activity
 * already exists stops early. Any other push launch falls through to the later stages, and every
 * branch after that starts some activity.
 */
package unnamed

import android.app.Activity
import com.brimelor.base.message.SelectHomeListCategory4MainMessage
import com.brimelor.base.message.SelectHomeListCategoryMessage
import com.brimelor.base.my_enum.GenderEnum
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.detail.activity.EffectsDetailAct
import com.dalritro.pipi.wallpaper.launcher.TransitionPageAct
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.mine.MineWorkAct
import com.dalritro.pipi.wallpaper.new_user_guide.GenderSelectAct
import com.dalritro.pipi.wallpaper.push.PushNotificationCustomManager
import org.greenrobot.eventbus.EventBus

/**
 * 启动流程结束后选第一个页面. 点开推送的先交给推送处理 (主页已在时到此为止); 桌面小组件带来的落地页
 * (分类、素材详情、我的作品) 直接去; 否则首次启动且未选性别去选性别, 今天还没看过过渡页去过渡页, 其余去主页.
 */
object LaunchNavigator {

    fun navigate(activity: Activity) {
        val intent = activity.intent
        if (PushNotificationCustomManager.isPushIntent(intent)) {
            PushNotificationCustomManager.handleNotificationIntent(activity, intent)
            // When the main screen already exists, routing is left to the push handler; otherwise
            // navigation goes on.
            if (MainActivity.isCreated) return
        }
        // A missing extra, or one that is not a LaunchType, casts to null and takes the default
        // branch.
        when (intent.getSerializableExtra(DispatchHub.KEY_LAUNCH_TYPE) as? DispatchHub.LaunchType) {
            // A missing category code is sent as an empty string.
            DispatchHub.LaunchType.categoryPage -> openCategory(activity, intent.getStringExtra(DispatchHub.KEY_CATEGORY_CODE) ?: "")
            DispatchHub.LaunchType.detailPage -> EffectsDetailAct.startEffectsDetail(
                activity, null,
                EffectsDetailAct.Params(FunctionScene.VIDEO_FACE_CHANGE, EffectsDetailAct.StartScene.WIDGET), intent
            )
            // The main screen is started first, so My Work opens on top of it.
            DispatchHub.LaunchType.myProductPage -> {
                MainActivity.start(activity)
                MineWorkAct.start(activity)
            }
            null -> when {
                // A first launch whose gender is already known skips gender selection and goes on
                // to the transition check.
                UserManager.isFirstLaunch() && UserManager.getGender() == GenderEnum.UNKNOWN -> GenderSelectAct.start(activity)
                !TransitionPageAct.isShownToday() -> TransitionPageAct.start(activity)
                else -> MainActivity.start(activity)
            }
        }
    }

    /** 主页首页选中小组件上的分类: 主页已在时由它切过去, 否则首页建好后读粘性消息 */
    private fun openCategory(activity: Activity, categoryCode: String) {
        // Captured before starting the activity, so the branch reflects whether the main screen
        // already existed.
        val running = MainActivity.isCreated
        MainActivity.start(activity)
        if (running) {
            // A plain post, so only a subscriber that is registered now receives it.
            EventBus.getDefault().post(SelectHomeListCategory4MainMessage(categoryCode))
        } else {
            // Sticky, so a subscriber that registers later still receives the last message.
            EventBus.getDefault().postSticky(SelectHomeListCategoryMessage(categoryCode))
        }
    }
}

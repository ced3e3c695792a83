package com.dalritro.pipi.wallpaper.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.brimelor.base.bean.UnlockType;
import com.brimelor.wallpaper.base.enum_class.FunctionScene;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.base.TaskError;
import com.dalritro.pipi.wallpaper.core.FaceTaskVideoInfo;
import com.dalritro.pipi.wallpaper.core.SubmitTaskBean;
import com.dalritro.pipi.wallpaper.core.VideoChangeFaceHelper;
import com.dalritro.pipi.wallpaper.detail.activity.EffectsDetailAct;
import com.dalritro.pipi.wallpaper.functions.portrait_driver.PortraitDriverAct;
import com.dalritro.pipi.wallpaper.functions.portrait_driver.PortraitDriverFragment;
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean;
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean;
import com.dalritro.pipi.wallpaper.main.MainActivity;
import com.dalritro.pipi.wallpaper.new_user_guide.GenderSelectAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.ArrayList;

import unnamed.CategoryPage;
import unnamed.DetailActionHandler;
import unnamed.SplashAdScheduler;
import unnamed.TaskCallback;
import unnamed.TaskResult;

/** Face swap (F6), portrait driver (F7) and the new-user guide (J4), and the rules the making step rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceSwapTest {

    private static MaterialBean material(int vipStatus) {
        MaterialBean bean = new MaterialBean();
        bean.setMaterialId("m" + vipStatus);
        bean.setVipStatus(vipStatus);
        return bean;
    }

    @Test
    public void detailPagesThroughTheCategoryOpenedFromTheList() {
        ArrayList<MaterialBean> materials = new ArrayList<>();
        materials.add(material(2));
        materials.add(material(2));
        CategoryPage page = new CategoryPage(new CategoryBean(), materials, 1);
        Application app = RuntimeEnvironment.getApplication();
        EffectsDetailAct.Companion.startEffectsDetail(app, page, new EffectsDetailAct.Params(FunctionScene.VIDEO_FACE_CHANGE, EffectsDetailAct.StartScene.LIST), null);
        Intent started = shadowOf(app).getNextStartedActivity();

        EffectsDetailAct act = Robolectric.buildActivity(EffectsDetailAct.class, started).setup().get();
        ShadowLooper.idleMainLooper();

        RecyclerView list = act.findViewById(R.id.rvDetail);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(page, EffectsDetailAct.Companion.getCurrentPage());
    }

    @Test
    public void unlockIsByVipForVipMaterialsByAdForAdMaterialsAndFreeOtherwise() {
        SPUtils.getInstance().clear();
        SplashAdScheduler.INSTANCE.enable();
        assertEquals(UnlockType.VIP, DetailActionHandler.Companion.unlockWay(material(1)));
        assertEquals(UnlockType.Advertise, DetailActionHandler.Companion.unlockWay(material(0)));
        assertEquals(UnlockType.Free, DetailActionHandler.Companion.unlockWay(material(2)));
        SplashAdScheduler.INSTANCE.disable();
        assertEquals(UnlockType.Free, DetailActionHandler.Companion.unlockWay(material(0)));
    }

    @Test
    public void taskStatusPollingTimesOut() throws Exception {
        final TaskResult[] result = new TaskResult[1];
        TaskCallback callback = new TaskCallback() {
            @Override
            public void onSubmitted(@NonNull SubmitTaskBean task) {
            }

            @Override
            public void onSuccess(@NonNull FaceTaskVideoInfo video) {
            }

            @Override
            public void onFailure(@NonNull TaskResult r) {
                result[0] = r;
            }
        };
        // no status checks left: the task is reported as timed out without another request
        VideoChangeFaceHelper.INSTANCE.setRemainingChecks(0);
        Method check = VideoChangeFaceHelper.class.getDeclaredMethod("checkStatusOnce",
                android.content.Context.class, FunctionScene.class, SubmitTaskBean.class, TaskCallback.class);
        check.setAccessible(true);
        check.invoke(VideoChangeFaceHelper.INSTANCE, RuntimeEnvironment.getApplication(), FunctionScene.VIDEO_FACE_CHANGE,
                new SubmitTaskBean("job", 1, "process"), callback);
        assertEquals(TaskError.TASK_TIME_OUT, result[0].getError());
    }

    @Test
    public void portraitDriverPageHostsTheDriverList() {
        GenderSelectAct host = Robolectric.buildActivity(GenderSelectAct.class).setup().get();
        PortraitDriverAct.Companion.startPortraitDriver(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        PortraitDriverAct act = Robolectric.buildActivity(PortraitDriverAct.class, started).setup().get();
        assertTrue(act.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof PortraitDriverFragment);
    }

    @Test
    public void newUserGuideCanBeSkippedToTheMainPage() {
        GenderSelectAct act = Robolectric.buildActivity(GenderSelectAct.class).setup().get();
        act.findViewById(R.id.tvPass).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(act.isFinishing());
    }
}

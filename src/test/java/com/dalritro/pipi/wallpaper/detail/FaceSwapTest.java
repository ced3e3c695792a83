/*
 * Drives the face-swap flow under Robolectric, from a tapped home list item through the detail
 * page, the making screen and the result page, then checks the unlock rule, the status polling of
 * VideoChangeFaceHelper, the portrait driver page and the skippable new-user guide. Navigation is
 * followed by reading the next started Intent from the launching activity's shadow and building
 * the target activity from it. SPUtils storage, SplashAdScheduler's ad switch and the
 * VideoChangeFaceHelper singleton are process-wide state, so each test sets what it needs before
 * acting. The polling tests reach private helper methods by reflection and call them on the
 * singleton.
 */
package com.dalritro.pipi.wallpaper.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.brimelor.base.bean.UnlockType;
import com.brimelor.wallpaper.base.enum_class.BusinessScene;
import com.brimelor.wallpaper.base.enum_class.FunctionScene;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.base.TaskError;
import com.dalritro.pipi.wallpaper.core.FaceTaskVideoInfo;
import com.dalritro.pipi.wallpaper.core.RequestTaskParams;
import com.dalritro.pipi.wallpaper.core.SubmitTaskBean;
import com.dalritro.pipi.wallpaper.core.VideoChangeFaceHelper;
import com.dalritro.pipi.wallpaper.detail.activity.EffectsDetailAct;
import com.dalritro.pipi.wallpaper.detail.activity.MakeResultAct;
import com.dalritro.pipi.wallpaper.detail.activity.MakingAct;
import com.dalritro.pipi.wallpaper.detail.adapter.EffectsDetailAdapter;
import com.dalritro.pipi.wallpaper.functions.portrait_driver.PortraitDriverAct;
import com.dalritro.pipi.wallpaper.functions.portrait_driver.PortraitDriverFragment;
import com.dalritro.pipi.wallpaper.home.adapter.EffectListAdapter;
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean;
import com.dalritro.pipi.wallpaper.home.fragment.HomeItemFragment;
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean;
import com.dalritro.pipi.wallpaper.main.MainActivity;
import com.dalritro.pipi.wallpaper.new_user_guide.GenderSelectAct;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.ArrayList;

import unnamed.DetailActionHandler;
import unnamed.ExecutableItem;
import unnamed.SplashAdScheduler;
import unnamed.TaskCallback;
import unnamed.TaskResult;

/** Face swap, portrait driver and the new-user guide, and the rules the making step rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceSwapTest {

    /**
     * Builds a material whose id is "m" followed by its VIP status, so material(2) has id "m2" and
     * the two materials in the first test share that id; the unlock test shows status 1 maps to
     * VIP, 0 to an ad and 2 to free.
     */
    private static MaterialBean material(int vipStatus) {
        MaterialBean bean = new MaterialBean();
        bean.setMaterialId("m" + vipStatus);
        bean.setVipStatus(vipStatus);
        return bean;
    }

    @Test
    public void detailPagesThroughTheCategoryOpenedFromTheHomeList() {
        // A bare AppCompatActivity hosts the fragment so the Intent the click starts can be read
        // from its shadow.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeItemFragment list = new HomeItemFragment().withCategory(new CategoryBean());
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // Drains tasks queued on the main looper before any items are handed to the fragment.
        ShadowLooper.idleMainLooper();
        ArrayList<ExecutableItem> materials = new ArrayList<>();
        materials.add(material(2));
        materials.add(material(2));
        list.execHomeItemList(materials);
        RecyclerView homeList = list.requireView().findViewById(R.id.listHomeTab);
        EffectListAdapter adapter = (EffectListAdapter) homeList.getAdapter();
        // Clicks position 1, the second material, which the last assertion expects to be the page
        // the detail screen opens on.
        adapter.getOnItemClickListener().onItemClick(adapter, homeList, 1);
        Intent started = shadowOf(home).getNextStartedActivity();

        // The detail activity is built from the exact Intent the click started, so whatever the
        // click put in it reaches the page.
        EffectsDetailAct act = Robolectric.buildActivity(EffectsDetailAct.class, started).setup().get();
        ShadowLooper.idleMainLooper();

        RecyclerView detail = act.findViewById(R.id.rvDetail);
        // Both materials from the home list are paged, not only the tapped one.
        assertEquals(2, detail.getAdapter().getItemCount());
        // getCurrentPage is read through the companion object, so its value is shared across
        // instances rather than held by this activity.
        assertEquals(1, EffectsDetailAct.Companion.getCurrentPage().getPosition());
    }

    @Test
    public void aFreeMaterialGoesToMakingThenTheResultPageWhoseSaveEndsInItsErrorPath() {
        // Utils.init gives the blankj utilities the application before SPUtils is used; clear then
        // drops anything stored by earlier tests.
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear();
        EffectsDetailAct detail = Robolectric.buildActivity(EffectsDetailAct.class).setup().get();
        // The detail list's adapter is also the object that starts unlock and making.
        EffectsDetailAdapter actions = (EffectsDetailAdapter) ((RecyclerView) detail.findViewById(R.id.rvDetail)).getAdapter();
        MaterialBean free = material(2);
        // A status-2 material needs neither VIP nor an ad, so the making screen is the next
        // activity started.
        actions.unlockThenMake(detail, free, LocalMedia.generateLocalMedia("/sdcard/DCIM/me.jpg", "image/jpeg"), FunctionScene.VIDEO_FACE_CHANGE);
        Intent making = shadowOf(detail).getNextStartedActivity();
        assertEquals(MakingAct.class.getName(), making.getComponent().getClassName());
        // the making screen's progress bar parses a hidden colour while its layout inflates (README: where jobs stop)
        Throwable stop = assertThrows(RuntimeException.class, () -> Robolectric.buildActivity(MakingAct.class, making).setup());
        while (stop.getCause() != null) stop = stop.getCause();
        // Only the innermost cause is checked, since the loop above follows getCause to the end of
        // the chain.
        assertTrue(stop instanceof StringIndexOutOfBoundsException);

        // the result page as the making step opens it on success
        MakeResultAct.WorkHolder work = new MakeResultAct.WorkHolder();
        // The holder carries the material that was made to the result page.
        work.setWork(free);
        MakeResultAct.Companion.launch(detail, work, "https://example.invalid/result.jpg", FunctionScene.IMG_FACE_CHANGE, BusinessScene.COMMON);
        // The result activity is built from the Intent that launch started from the detail page.
        MakeResultAct result = Robolectric.buildActivity(MakeResultAct.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // path and scenes share the hidden extra key: the image result falls back to the video player
        assertEquals(View.VISIBLE, result.findViewById(R.id.surfaceView).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.llChange).getVisibility());
        // save asks for the hidden storage permission: denied, the save button is usable again
        result.findViewById(R.id.llSave).performClick();
        // Runs whatever the save click posted to the main looper before the button state is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(result.findViewById(R.id.llSave).isEnabled());
        // "change" goes back to the detail page for another material
        result.findViewById(R.id.llChange).performClick();
        // Leaving the result page is done by finishing it; no new activity is expected.
        assertTrue(result.isFinishing());
    }

    @Test
    public void unlockIsByVipForVipMaterialsByAdForAdMaterialsAndFreeOtherwise() {
        // Starts from empty preferences so no value stored by an earlier test reaches unlockWay.
        SPUtils.getInstance().clear();
        // With ads enabled, status 1 maps to VIP, 0 to Advertise and 2 to Free.
        SplashAdScheduler.INSTANCE.enable();
        assertEquals(UnlockType.VIP, DetailActionHandler.Companion.unlockWay(material(1)));
        assertEquals(UnlockType.Advertise, DetailActionHandler.Companion.unlockWay(material(0)));
        assertEquals(UnlockType.Free, DetailActionHandler.Companion.unlockWay(material(2)));
        // With ads off, the ad material (status 0) falls back to Free; the scheduler is a
        // singleton, so it stays disabled for later tests.
        SplashAdScheduler.INSTANCE.disable();
        assertEquals(UnlockType.Free, DetailActionHandler.Companion.unlockWay(material(0)));
    }

    @Test
    public void taskStatusPollingTimesOut() throws Exception {
        // A one-element array lets the anonymous callback hand its failure back to the test.
        final TaskResult[] result = new TaskResult[1];
        TaskCallback callback = failureInto(result);
        // no status checks left: the task is reported as timed out without another request
        VideoChangeFaceHelper.INSTANCE.setRemainingChecks(0);
        // checkStatusOnce is private, so it is found by its exact parameter types and made
        // accessible; a changed signature raises NoSuchMethodException here.
        Method check = VideoChangeFaceHelper.class.getDeclaredMethod("checkStatusOnce",
                android.content.Context.class, FunctionScene.class, SubmitTaskBean.class, TaskCallback.class);
        check.setAccessible(true);
        // Invoked on the same singleton whose remaining-check count was just set to zero.
        check.invoke(VideoChangeFaceHelper.INSTANCE, RuntimeEnvironment.getApplication(), FunctionScene.VIDEO_FACE_CHANGE,
                new SubmitTaskBean("job", 1, "process"), callback);
        // The failure must be delivered synchronously: result[0] is read right after invoke, with
        // no looper idling in between.
        assertEquals(TaskError.TASK_TIME_OUT, result[0].getError());
    }

    @Test
    public void aTaskCancelledWhileWaitingForItsNextPollStaysStoppedWhenAnotherIsSubmitted() throws Exception {
        final TaskResult[] stale = new TaskResult[1];
        TaskCallback old = failureInto(stale);
        SubmitTaskBean task = new SubmitTaskBean("job", 1, "process");
        VideoChangeFaceHelper.INSTANCE.setCurrentTask(task);
        // One check left gives postDelayCheck a poll to schedule for the current task.
        VideoChangeFaceHelper.INSTANCE.setRemainingChecks(1);
        // postDelayCheck is private too and is looked up the same way, by parameter types.
        Method waitThenCheck = VideoChangeFaceHelper.class.getDeclaredMethod("postDelayCheck",
                android.content.Context.class, FunctionScene.class, SubmitTaskBean.class, TaskCallback.class);
        waitThenCheck.setAccessible(true);
        waitThenCheck.invoke(VideoChangeFaceHelper.INSTANCE, RuntimeEnvironment.getApplication(), FunctionScene.VIDEO_FACE_CHANGE,
                task, old);
        // during the two-second wait the user cancels and submits another photo
        try {
            VideoChangeFaceHelper.INSTANCE.cancel();
        } catch (RuntimeException cancelStop) {
            // the cancel request stops on the hidden server address
        }
        try {
            VideoChangeFaceHelper.INSTANCE.submit(RuntimeEnvironment.getApplication(), new RequestTaskParams("a", "m", "s", "c"),
                    LocalMedia.generateLocalMedia("/sdcard/DCIM/me.jpg", "image/jpeg"), FunctionScene.VIDEO_FACE_CHANGE, old);
        } catch (RuntimeException uploadStop) {
            // the upload stops on the hidden server address
        }
        // the new task as its submit answer makes it the current one
        VideoChangeFaceHelper.INSTANCE.setCurrentTask(new SubmitTaskBean("job2", 1, "process2"));
        // Sleeps past the two-second wait in real time and then idles the main looper, so any poll
        // the old task scheduled has had its chance to run.
        Thread.sleep(2500);
        ShadowLooper.idleMainLooper();
        // the cancelled task's poll chain does not come back with a (timed-out) result
        assertNull(stale[0]);
    }

    @Test
    public void portraitDriverPageHostsTheDriverList() {
        // The guide's gender page serves only as the activity that launches the portrait driver
        // page.
        GenderSelectAct host = Robolectric.buildActivity(GenderSelectAct.class).setup().get();
        PortraitDriverAct.Companion.startPortraitDriver(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        PortraitDriverAct act = Robolectric.buildActivity(PortraitDriverAct.class, started).setup().get();
        // After setup, the driver fragment must be the one in the container view.
        assertTrue(act.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof PortraitDriverFragment);
    }

    @Test
    public void newUserGuideCanBeSkippedToTheMainPage() {
        GenderSelectAct act = Robolectric.buildActivity(GenderSelectAct.class).setup().get();
        // The click must both start MainActivity and finish the guide page.
        act.findViewById(R.id.tvPass).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    /** A task callback that keeps the failure it is given. */
    private static TaskCallback failureInto(TaskResult[] result) {
        // Submission and success are ignored; only onFailure writes slot 0, so a null slot means
        // no failure was reported.
        return new TaskCallback() {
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
    }
}

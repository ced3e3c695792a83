package com.dalritro.pipi.wallpaper.functions.hair_change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.brimelor.base.my_enum.GenderEnum;
import com.brimelor.base.vip.dialog.GrantVipDialog;
import com.brimelor.wallpaper.base.bean.PageTag;
import com.brimelor.wallpaper.utils.MediaSaveError;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper;
import com.dalritro.pipi.wallpaper.functions.hair_change.dialog.GenderSelectDialog;
import com.dalritro.pipi.wallpaper.functions.hair_change.dialog.HairChangeMakingLoading;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.HairChangeExecView;
import unnamed.UserManager;

/** Hair change: the exec page as the detail page starts it, then the presenter's level and unlock rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HairChangeJobTest {

    /** Records what the presenter tells its view. */
    private static class Recorder implements HairChangeExecView {
        final List<String> events = new ArrayList<>();

        @Override
        public void onMakingStateChanged(MakingMessage message) {
            events.add("making " + message.getState());
        }

        @Override
        public void onPageIndexChanged(int pageIndex) {
        }

        @Override
        public void onEffectReady(HairChangeBean bean) {
            events.add("effect " + bean.getLevel());
        }

        @Override
        public void onResultReady(HairChangeBean bean) {
            events.add("result " + bean.getLevel());
        }

        @Override
        public void onSaveSuccess(HairChangeBean bean) {
        }

        @Override
        public void onSaveFailed(HairChangeBean bean, MediaSaveError e) {
        }
    }

    private static LocalMedia photo() {
        return LocalMedia.generateLocalMedia("/sdcard/DCIM/me.jpg", "image/jpeg");
    }

    private static View top(AppCompatActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** A VIP user's presenter, its second level selected and being made. */
    private static HairChangeExecPresenter makingTheSecondLevel(Recorder view) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UserManager.INSTANCE.setGender(GenderEnum.BOY);
        SPUtils.getInstance().put("", "{\"vip\":1}");
        HairChangeExecPresenter presenter = new HairChangeExecPresenter();
        presenter.bindListener(view);
        presenter.selectBean(1);
        try {
            presenter.hairChangeUnlock(activity, photo(), false);
        } catch (RuntimeException uploadStop) {
            // the upload stops on the hidden server address; the result is handed over as the hair request would
        }
        return presenter;
    }

    /** Hands the second level its result and tells the presenter, as the hair request does. */
    private static void secondLevelResultArrives(HairChangeExecPresenter presenter) throws Exception {
        presenter.getSecondBean().setHairResultBean(new HairResultBean());
        Field handler = HairChangeExecPresenter.class.getDeclaredField("handler");
        handler.setAccessible(true);
        ((Handler) handler.get(presenter)).sendEmptyMessage(HairChangeExecPresenter.MSG_HAIR_READY);
    }

    @Before
    public void clearPreferences() {
        SPUtils.getInstance().clear();
    }

    @Test
    public void detailPageAsksOnlyForAnUnknownGenderThenStopsOnTheHiddenPreferenceKey() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // as the home header and the main screen's middle button open it
        HairChangeDetailAct.Companion.start(home, new PageTag("home"));
        Intent intent = shadowOf(home).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<HairChangeDetailAct> unknown =
                Robolectric.buildActivity(HairChangeDetailAct.class, intent).create();
        assertTrue(top(unknown.get()) instanceof GenderSelectDialog);
        // onCreate stores a Boolean under the hidden key that the gender read in onStart takes for an Int (README)
        assertThrows(ClassCastException.class, unknown::start);

        SpecialEffectsModuleHelper.INSTANCE.setGender(GenderEnum.GIRL);
        HairChangeDetailAct known = Robolectric.buildActivity(HairChangeDetailAct.class, intent).create().get();
        assertFalse(top(known) instanceof GenderSelectDialog);
    }

    @Test
    public void onlyTheLevelBeingMadeIsUnlockedOnceItsResultHasArrivedAndTheMakingTimeHasPassedThenTheCountStops() throws Exception {
        Recorder view = new Recorder();
        HairChangeExecPresenter presenter = makingTheSecondLevel(view);
        secondLevelResultArrives(presenter);
        ShadowLooper.idleMainLooper();
        assertFalse(presenter.getSecondBean().isUnlock());

        // after the making time the level is unlocked; the unlock flag (Boolean) and the scene counts (String) then
        // share the hidden key, so the count read throws before the view hears of the result (README: where jobs stop)
        assertThrows(ClassCastException.class, () -> ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS));
        assertTrue(presenter.getSecondBean().isUnlock());
        assertFalse(presenter.getFirstBean().isUnlock());
        assertFalse(presenter.getThirdBean().isUnlock());
        assertEquals(List.of("effect 2", "making 1"), view.events);
    }

    @Test
    public void selectingAnotherLevelWhileOneIsBeingMadeStillUnlocksTheOneBeingMade() throws Exception {
        HairChangeExecPresenter presenter = makingTheSecondLevel(new Recorder());
        presenter.selectBean(2);
        secondLevelResultArrives(presenter);
        // the unlock then stops on the hidden key shared by the unlock flag and the scene counts (README)
        assertThrows(ClassCastException.class, () -> ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS));
        assertTrue(presenter.getSecondBean().isUnlock());
        assertFalse(presenter.getThirdBean().isUnlock());
    }

    @Test
    public void execPageOpensFromTheLauncherButThePhotoIsLostUnderTheHiddenExtraKey() {
        AppCompatActivity detail = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HairChangeExecAct.Launcher.start(detail, photo(), GenderEnum.BOY, new PageTag("home"));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(HairChangeExecAct.class.getName(), intent.getComponent().getClassName());

        HairChangeExecAct exec = Robolectric.buildActivity(HairChangeExecAct.class, intent).setup().get();
        // level 1 is shown first; the level buttons stop on the hidden debounce key (README: where jobs stop)
        assertEquals(View.GONE, exec.findViewById(R.id.imgHintLevel2).getVisibility());
        IllegalArgumentException levelStop = null;
        try {
            exec.findViewById(R.id.imgLevel2).performClick();
        } catch (IllegalArgumentException e) {
            levelStop = e;
        }
        assertNotNull(levelStop);
        // photo and gender share the blank key: the gender code wins, the photo is gone,
        // so "make" does nothing (README: where jobs stop); the page tag arrives
        exec.findViewById(R.id.tvMake).performClick();
        ShadowLooper.idleMainLooper();
        ViewGroup content = exec.findViewById(android.R.id.content);
        assertFalse(content.getChildAt(content.getChildCount() - 1) instanceof HairChangeMakingLoading);
        assertEquals("home", exec.getPageTag().getInfo());
        // nothing unlocked: closing offers no other level and leaves
        exec.findViewById(R.id.ivClose).performClick();
        assertTrue(exec.isFinishing());
    }

    @Test
    public void closingTheExecPageStopsTheBreathingOfItsMakeButton() {
        // frames come only as the clock moves on, so the endless breathing is not run to its end at once
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        AppCompatActivity detail = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HairChangeExecAct.Launcher.start(detail, photo(), GenderEnum.BOY, new PageTag("home"));
        org.robolectric.android.controller.ActivityController<HairChangeExecAct> exec =
                Robolectric.buildActivity(HairChangeExecAct.class, shadowOf(detail).getNextStartedActivity()).setup();
        View make = exec.get().findViewById(R.id.clMake);
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        exec.pause().stop().destroy();
        float scale = make.getScaleX();
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(scale, make.getScaleX(), 0f);
    }

    @Test
    public void levelsShowTheEffectUntilUnlockedAndOfferTheNextLevelAfterward() {
        HairChangeExecPresenter presenter = new HairChangeExecPresenter();
        Recorder view = new Recorder();
        presenter.bindListener(view);
        presenter.selectBean(1);
        assertSame(presenter.getSecondBean(), presenter.getCurrentBean());
        assertNull(presenter.getAvailableBean());

        presenter.getFirstBean().setUnlock(true);
        assertSame(presenter.getSecondBean(), presenter.getAvailableBean());
        presenter.getSecondBean().setUnlock(true);
        assertSame(presenter.getThirdBean(), presenter.getAvailableBean());
        presenter.selectBean(1);
        presenter.getThirdBean().setUnlock(true);
        assertNull(presenter.getAvailableBean());
        assertEquals(List.of("effect 2", "result 2"), view.events);
    }

    @Test
    public void aNonVipUserIsOfferedVipAndNothingIsMade() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HairChangeExecPresenter presenter = new HairChangeExecPresenter();
        Recorder view = new Recorder();
        presenter.bindListener(view);
        try {
            presenter.hairChangeUnlock(activity, photo(), false);
        } catch (RuntimeException serverStop) {
            // the VIP products request stops on the hidden server address
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof GrantVipDialog);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(), view.events);
        assertFalse(presenter.getCurrentBean().isUnlock());
    }

    @Test
    public void aVipUserGoesStraightToMakingWhichStopsAtTheUploadOnTheHiddenServer() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UserManager.INSTANCE.setGender(GenderEnum.BOY);
        SPUtils.getInstance().put("", "{\"vip\":1}");
        assertTrue(UserManager.INSTANCE.isVip());
        HairChangeExecPresenter presenter = new HairChangeExecPresenter();
        Recorder view = new Recorder();
        presenter.bindListener(view);
        RuntimeException stop = null;
        try {
            presenter.hairChangeUnlock(activity, photo(), false);
        } catch (RuntimeException e) {
            stop = e;
        }
        assertNotNull(stop);
        boolean atUpload = false;
        for (StackTraceElement e : stop.getStackTrace()) atUpload |= e.getClassName().startsWith("unnamed.OssUploader");
        assertTrue(atUpload);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("making 1"), view.events);
        assertFalse(presenter.getCurrentBean().isUnlock());
    }
}

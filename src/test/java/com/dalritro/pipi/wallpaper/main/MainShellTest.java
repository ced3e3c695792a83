package com.dalritro.pipi.wallpaper.main;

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
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.brimelor.wallpaper.base.enum_class.FunctionScene;
import com.dalritro.pipi.wallpaper.AppStartTest;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.detail.activity.EffectsDetailAct;
import com.dalritro.pipi.wallpaper.functions.hair_change.HairChangePlaceholderFragment;
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean;
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean;
import com.dalritro.pipi.wallpaper.home.fragment.HomeFragment;
import com.dalritro.pipi.wallpaper.home.fragment.HomeItemFragment;
import com.dalritro.pipi.wallpaper.home.fragment.MainFragment;
import com.dalritro.pipi.wallpaper.mine.MineFragment;
import com.dalritro.pipi.wallpaper.nature.NatureHomeFragment;
import com.dalritro.pipi.wallpaper.nature.NatureMineFragment;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppConfigManager;
import unnamed.Callback;
import unnamed.ExecutableItem;
import unnamed.FragmentState;
import unnamed.LoadingHelper;
import unnamed.Response;
import unnamed.SplashAdScheduler;
import unnamed.TabProvider;
import unnamed.UserManager;

/** Main shell (tabs per mode, the exit dialog on back) and home (scene tabs, category lists, a list click). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainShellTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<MainActivity> started = new ArrayList<>();

    @Before
    public void setUp() {
        Utils.init(app);
        SPUtils.getInstance().clear(true);
        SplashAdScheduler.INSTANCE.enable(); // the ad switch as the app starts (other tests turn it off)
    }

    /** Back to the mode the app starts in, clean preferences, and no half-made main screen left on the event bus. */
    @After
    public void tearDown() throws Exception {
        answerConfig(true);
        LoadingHelper.INSTANCE.hide();
        SPUtils.getInstance().clear(true);
        Field popHelper = MainActivity.class.getDeclaredField("popHelper");
        popHelper.setAccessible(true);
        for (MainActivity a : started) {
            EventBus.getDefault().unregister(a);
            EventBus.getDefault().unregister(popHelper.get(a));
        }
        MainActivity.Companion.setCreated(false);
    }

    /**
     * The config server's answer as AppConfigManager takes it: "ready" keeps the nature mode the app starts in,
     * otherwise the full app. (The server address is hidden, so at run time no answer ever arrives.)
     */
    private static void answerConfig(boolean ready) throws Exception {
        Method handle = AppConfigManager.class.getDeclaredMethod("handleResponse", Callback.class, Response.class);
        handle.setAccessible(true);
        handle.invoke(AppConfigManager.INSTANCE, null, new Response(200, ready, ""));
    }

    /** Starts the main screen as MainActivity.start does; returns what stopped its creation. */
    private Throwable startMain() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class));
        started.add(controller.get());
        try {
            controller.setup();
            return null;
        } catch (Throwable t) {
            return t;
        }
    }

    private MainActivity main() {
        return started.get(started.size() - 1);
    }

    private static List<Class<?>> fragmentsOf(List<FragmentState> tabs) {
        List<Class<?>> classes = new ArrayList<>();
        for (FragmentState tab : tabs) classes.add(tab.getFragment().getClass());
        return classes;
    }

    @Test
    public void tabsAreTheNatureTabsUntilTheConfigAsksForTheFullApp() throws Exception {
        assertEquals(Arrays.asList(NatureHomeFragment.class, NatureMineFragment.class),
                fragmentsOf(TabProvider.INSTANCE.buildTabs()));
        answerConfig(false);
        assertEquals(Arrays.asList(MainFragment.class, HairChangePlaceholderFragment.class, MineFragment.class),
                fragmentsOf(TabProvider.INSTANCE.buildTabs()));
    }

    @Test
    public void mainScreenStopsOnAHiddenTabColourInBothModes() throws Exception {
        // nature mode: the camera button is shown, then the tab bar's background colour is hidden
        Throwable stop = startMain();
        assertTrue(stop instanceof StringIndexOutOfBoundsException);
        assertEquals("com.dalritro.pipi.wallpaper.main.MainActivity.initToolbar", AppStartTest.whereItStopped(stop));
        assertEquals(View.VISIBLE, main().findViewById(R.id.imgCamera4Nature).getVisibility());

        // full mode: hair-change button and the three pages are set; the first tab is made, the second tab's
        // text colour is hidden
        answerConfig(false);
        stop = startMain();
        assertTrue(stop instanceof StringIndexOutOfBoundsException);
        assertTrue(AppStartTest.whereItStopped(stop).startsWith("com.dalritro.pipi.wallpaper.main.MainActivity.initToolbar$lambda"));
        assertEquals(View.VISIBLE, main().findViewById(R.id.llChangeHair).getVisibility());
        assertEquals(View.GONE, main().findViewById(R.id.imgCamera4Nature).getVisibility());
        assertEquals(3, ((ViewPager2) main().findViewById(R.id.viewPager)).getAdapter().getItemCount());
        assertEquals(1, ((TabLayout) main().findViewById(R.id.tabLayout)).getTabCount());
    }

    @Test
    public void backShowsTheExitDialogAtOnceInNatureModeAndAfterTheFailedExitAdInFullMode() throws Exception {
        startMain();
        main().onBackPressed();
        assertNotNull(main().findViewById(R.id.tvExit));
        main().findViewById(R.id.tvCancel).performClick();
        assertNull(main().findViewById(R.id.tvExit));

        // full mode: a loading box while the exit interstitial (AD_22009) loads; the ad SDK was never started
        // (process start stops before), so the load fails, the box closes and the exit dialog shows
        answerConfig(false);
        startMain();
        main().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(LoadingHelper.INSTANCE.isShowing());
        assertNotNull(main().findViewById(R.id.tvExit));
    }

    @Test
    public void fullModeBackStopsOnTheLaunchCountUnderTheSharedBlankKey() throws Exception {
        answerConfig(false);
        startMain();
        // first launch, as the launcher counts it: the "any scene made yet" check reads the count as text
        UserManager.INSTANCE.incrementLaunchCount();
        Throwable stop = assertThrows(ClassCastException.class, main()::onBackPressed);
        assertEquals("com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper.hasSceneRecords",
                AppStartTest.whereItStopped(stop));
        // later launches: the exit ad's VIP check reads the count as the user info
        UserManager.INSTANCE.incrementLaunchCount();
        stop = assertThrows(ClassCastException.class, main()::onBackPressed);
        assertEquals("unnamed.UserManager.getUserInfo", AppStartTest.whereItStopped(stop));
    }

    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void aSceneShowsNoNetWhenItsCategoriesFailAndTheHomeTabStopsOnItsSecondSceneTab() {
        // one scene page as MainFragment makes it: its category request fails (hidden server), "no net" shows
        AppCompatActivity activity = host(new HomeFragment().setScene(FunctionScene.VIDEO_FACE_CHANGE).setPageIndex(0));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clNoNetRoot).getVisibility());
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.tbHome)).getTabCount());

        // the home tab itself: its two scene pages are made, the second one's tab text colour is hidden
        MainFragment home = new MainFragment();
        Throwable stop = assertThrows(StringIndexOutOfBoundsException.class, () -> host(home));
        assertTrue(AppStartTest.whereItStopped(stop).startsWith("com.dalritro.pipi.wallpaper.home.fragment.MainFragment"));
        EventBus.getDefault().unregister(home);
    }

    @Test
    public void listClickOpensTheEffectsDetailOnTheCategorysMaterialsWithoutTheAds() {
        CategoryBean category = new CategoryBean();
        HomeItemFragment list = new HomeItemFragment().withCategory(category).withScene(FunctionScene.VIDEO_FACE_CHANGE);
        AppCompatActivity activity = host(list);
        ShadowLooper.idleMainLooper();
        // a page as the presenter hands it over: 5 materials, the fixed ad goes in at position 3
        List<ExecutableItem> page = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            MaterialBean m = new MaterialBean();
            m.setMaterialId("m" + i);
            page.add(m);
        }
        list.execHomeItemList(page);
        ShadowLooper.idleMainLooper();
        RecyclerView rv = activity.findViewById(R.id.listHomeTab);

        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        rv.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EffectsDetailAct.class.getName(), next.getComponent().getClassName());
        assertSame(category, EffectsDetailAct.Companion.getCurrentPage().getCategory());
        assertEquals(5, EffectsDetailAct.Companion.getCurrentPage().getMaterials().size());
        assertEquals(3, EffectsDetailAct.Companion.getCurrentPage().getPosition());
    }

    @Test
    public void aListRequestFailingAfterThePagesViewIsGoneIsDropped() {
        HomeItemFragment list = new HomeItemFragment().withCategory(new CategoryBean());
        AppCompatActivity activity = host(list);
        // the page's view goes (the user moved on) before its first request fails at the hidden server
        activity.getSupportFragmentManager().beginTransaction().detach(list).commitNow();
        ShadowLooper.idleMainLooper();
        assertNull(list.getView());
    }
}

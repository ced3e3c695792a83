package com.dalritro.pipi.wallpaper.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelor.wallpaper.base.enum_class.FunctionScene;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.detail.activity.MakeResultAct;
import com.dalritro.pipi.wallpaper.functions.hair_change.HairChangeMakeResultAct;
import com.dalritro.pipi.wallpaper.home.fragment.MainFragment;
import com.dalritro.pipi.wallpaper.mine.bean.MineWorkBean;
import com.dalritro.pipi.wallpaper.mine.bean.MineWorkBeanWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import unnamed.MineWorkPresenter;
import unnamed.SwitchFragmentEvent;

/** Mine: the tab opens its pages; my works and my styles list, page, select, delete and open works. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MineScreensTest {

    private static ArrayList<MineWorkBeanWrapper> works(int from, int count) {
        ArrayList<MineWorkBeanWrapper> list = new ArrayList<>();
        for (int i = from; i < from + count; i++) {
            list.add(new MineWorkBeanWrapper(new MineWorkBean(i, "m" + i, "", "", "https://x/" + i + ".mp4"), false));
        }
        return list;
    }

    private static AppCompatActivity host(androidx.fragment.app.Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void click(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void mineTabStopsLoadingTheFaceListOnItsHiddenDefault() {
        // the face list's key and its default are hidden: Gson gives no list and the tab stops before it wires its
        // entries (works, styles, about, settings, edit); a stored list would share the blank key with the user info,
        // which isVip then fails to read
        Throwable stop = null;
        try {
            host(new MineFragment());
        } catch (Throwable t) {
            stop = t;
        }
        assertTrue(stop instanceof NullPointerException);
        assertEquals("com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper.getPictureList",
                com.dalritro.pipi.wallpaper.AppStartTest.whereItStopped(stop));
    }

    @Test
    public void myWorksShowsItsEmptyStateWhenTheListRequestFailsAndPagesByTwelve() {
        MineWorkFragment fragment = new MineWorkFragment();
        fragment.setScene(FunctionScene.VIDEO_FACE_CHANGE);
        host(fragment);
        // the server address is hidden: the first page fails and the empty state shows
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.clEmpty).getVisibility());

        RecyclerView list = fragment.requireView().findViewById(R.id.rvWork);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        fragment.onDataLoaded(works(0, 12));
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.clEmpty).getVisibility());
        assertEquals(LoadMoreStatus.Complete, adapter.getLoadMoreModule().getLoadMoreStatus());
        // a full page asked for page 2, which is added to the list; a short page ends the list
        fragment.onDataLoaded(works(12, 5));
        assertEquals(17, adapter.getData().size());
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
    }

    @Test
    public void myWorksSelectsInEditModeDeletesAfterConfirmingAndOpensAWorkOtherwise() {
        MineWorkFragment fragment = new MineWorkFragment();
        fragment.setScene(FunctionScene.IMG_FACE_CHANGE);
        AppCompatActivity activity = host(fragment);
        fragment.onDataLoaded(works(0, 3));
        RecyclerView list = fragment.requireView().findViewById(R.id.rvWork);

        // outside edit mode a work opens in the face-change result screen
        click(list, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MakeResultAct.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, ((MineWorkBean) MakeResultAct.Companion.getCurrentWork().getWork()).getId().intValue());

        // the page's edit button hands over the current state: false = not editing yet
        fragment.setEditMode(false);
        assertTrue(fragment.isEditMode());
        View delete = fragment.requireView().findViewById(R.id.tvDelete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(list, 2);
        assertTrue(((MineWorkBeanWrapper) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(2)).getDelete());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        delete.performClick();
        com.dalritro.pipi.wallpaper.mine.dialog.MineWorkDeleteDialog dialog = findDialog(activity);
        assertNotNull(dialog);
        dialog.findViewById(R.id.tvDelete).performClick();
        assertFalse(delete.isEnabled());
        ShadowLooper.idleMainLooper();
        // the delete request stops at the hidden server address: the button comes back
        assertTrue(delete.isEnabled());

        fragment.setEditMode(true);
        assertFalse(fragment.isEditMode());
        assertEquals(View.GONE, delete.getVisibility());
    }

    @Test
    public void myWorksAnswersArrivingAfterThePagesViewIsGoneAreDropped() {
        MineWorkFragment fragment = new MineWorkFragment();
        AppCompatActivity activity = host(fragment);
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        // a delete that went through reloads (and fails at the hidden server), a page and a failed delete come late
        fragment.onRefresh();
        ShadowLooper.idleMainLooper();
        fragment.onDataLoaded(works(0, 3));
        fragment.onRequestResult(MineWorkPresenter.DELETE_FAILED);
        assertEquals(null, fragment.getView());
    }

    private static com.dalritro.pipi.wallpaper.mine.dialog.MineWorkDeleteDialog findDialog(AppCompatActivity activity) {
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof com.dalritro.pipi.wallpaper.mine.dialog.MineWorkDeleteDialog) {
                return (com.dalritro.pipi.wallpaper.mine.dialog.MineWorkDeleteDialog) content.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void myStylesListsSelectsDeletesAndOpensAHairWork() {
        MineStyleAct styles = Robolectric.buildActivity(MineStyleAct.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, styles.findViewById(R.id.clEmpty).getVisibility());

        styles.onDataLoaded(works(0, 2));
        assertEquals(View.VISIBLE, styles.findViewById(R.id.tvEdit).getVisibility());
        RecyclerView list = styles.findViewById(R.id.rvWork);
        click(list, 0);
        assertEquals(HairChangeMakeResultAct.class.getName(), shadowOf(styles).getNextStartedActivity().getComponent().getClassName());
        assertSame(((MineWorkBeanWrapper) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getMineWorkBean(),
                HairChangeMakeResultAct.Companion.getResultHolder().getMaterial());

        styles.findViewById(R.id.tvEdit).performClick();
        assertEquals(View.VISIBLE, styles.findViewById(R.id.tvDelete).getVisibility());
        click(list, 1);
        assertTrue(((MineWorkBeanWrapper) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(1)).getDelete());
        assertEquals(null, shadowOf(styles).getNextStartedActivity());

        // delete asks first; confirmed, the request stops at the hidden server address and the button comes back
        View delete = styles.findViewById(R.id.tvDelete);
        delete.performClick();
        findDialog(styles).findViewById(R.id.tvDelete).performClick();
        assertFalse(delete.isEnabled());
        ShadowLooper.idleMainLooper();
        assertTrue(delete.isEnabled());

        // the empty state's button goes to the home tab and closes the page
        TabSwitches switches = new TabSwitches();
        EventBus.getDefault().register(switches);
        styles.findViewById(R.id.tvEmpty).performClick();
        EventBus.getDefault().unregister(switches);
        assertEquals(MainFragment.class.getName(), switches.last.getFragmentName());
        assertTrue(styles.isFinishing());
    }

    public static class TabSwitches {
        SwitchFragmentEvent last;

        @Subscribe
        public void on(SwitchFragmentEvent event) { last = event; }
    }

    @Test
    public void myWorksPageStopsOnItsHiddenTabColour() {
        Throwable stop = null;
        try {
            Robolectric.buildActivity(MineWorkAct.class).setup();
        } catch (Throwable t) {
            stop = t;
        }
        // Color.parseColor(<hidden colour>) for the unselected tab text: "" has no first character
        assertTrue(stop instanceof StringIndexOutOfBoundsException);
        boolean inMineWorkAct = false;
        for (StackTraceElement e : stop.getStackTrace()) inMineWorkAct |= e.getClassName().startsWith(MineWorkAct.class.getName());
        assertTrue(inMineWorkAct);
    }
}

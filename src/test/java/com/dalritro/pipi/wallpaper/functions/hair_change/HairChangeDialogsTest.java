/*
 * Drives three hair-change dialogs under Robolectric in a bare AppCompatActivity by clicking their
 * buttons and pressing back, then checks which callback ran and which popup is still shown. The
 * top helper takes the last child of the activity's content view as the newest popup, so each test
 * reads it right after the show call it means. The pressBack helper sends one back key event
 * straight to a single popup. The gender dialog reports its choice into a list, the making screen
 * counts stops in a one-element array, and the close-page dialog logs callback names in order.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.brimelor.base.my_enum.GenderEnum;
import com.brimelor.wallpaper.base.bean.PageTag;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.functions.hair_change.dialog.GenderSelectDialog;
import com.dalritro.pipi.wallpaper.functions.hair_change.dialog.HairChangeMakingLoading;
import com.dalritro.pipi.wallpaper.functions.hair_change.dialog.Retain4CloseDialog;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.PopupBuilder;

/** Hair change: the gender question, the making screen's back/close retain dialog, and the close-page retain dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HairChangeDialogsTest {

    /**
     * The cast fails with a ClassCastException if the newest content child is not a BasePopupView,
     * so a popup must have been shown just before.
     */
    private static BasePopupView top(AppCompatActivity activity) {
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        return (BasePopupView) content.getChildAt(content.getChildCount() - 1);
    }

    private static void pressBack(BasePopupView popup) {
        // Only a key-up event is sent, with no key-down before it, and the assertions that follow
        // rely on the popup acting on this lone event.
        popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void genderIsAskedOnceAndBackLeavesThePage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<GenderEnum> chosen = new ArrayList<>();
        // Each GenderEnum the dialog reports is added to the list, so the list's size counts how
        // many choices were delivered.
        GenderSelectDialog.Companion.show(activity, chosen::add);
        BasePopupView dialog = top(activity);
        dialog.findViewById(R.id.ivWoman).performClick();
        assertEquals(List.of(GenderEnum.GIRL), chosen);
        // The same popup instance is checked after the click: picking a gender also dismisses the
        // dialog.
        assertFalse(dialog.isShow());

        GenderSelectDialog.Companion.show(activity, chosen::add);
        dialog = top(activity);
        // Back on the second dialog finishes the activity without reporting a gender, so the list
        // keeps only the earlier pick.
        pressBack(dialog);
        assertTrue(activity.isFinishing());
        assertEquals(1, chosen.size());
    }

    @Test
    public void backOnTheMakingScreenAsksToStayAndExitStopsTheMaking() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array lets the lambda increment a counter it captures as effectively
        // final.
        int[] stopped = {0};
        HairChangeMakingLoading.ParamsBean params = new HairChangeMakingLoading.ParamsBean(
                null, new HairChangeBean(2, false, 0, null, false), false, new PageTag(""), GenderEnum.BOY.getCode());
        HairChangeMakingLoading.Companion.show(activity, params, () -> stopped[0]++);
        // This is read right after show, before back places the retain dialog above it.
        BasePopupView loading = top(activity);

        // back: the retain dialog opens above; "stay" keeps the making going
        pressBack(loading);
        // This is read again because the retain dialog now sits above the loading popup.
        BasePopupView retain = top(activity);
        retain.findViewById(R.id.tvRetain).performClick();
        assertTrue(loading.isShow());
        assertEquals(0, stopped[0]);

        // the close button asks again; "exit" stops the making and closes both
        loading.findViewById(R.id.ivClose).performClick();
        retain = top(activity);
        retain.findViewById(R.id.tvExit).performClick();
        // Exit runs the stop callback exactly once, taking the count from 0 to 1.
        assertEquals(1, stopped[0]);
        assertFalse(loading.isShow());
        assertFalse(retain.isShow());
    }

    @Test
    public void closingThePageOffersTheNextLevelStayingPicksItLeavingCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        // Callback names are recorded so the final assertion checks both which callbacks ran and
        // in what order.
        Retain4CloseDialog.DialogCallback callback = new Retain4CloseDialog.DialogCallback() {
            @Override
            public void close() {
                calls.add("close");
            }

            @Override
            public void onRetain() {
                calls.add("retain");
            }
        };
        HairChangeBean level1 = new HairChangeBean(1, true, 0, null, false);
        Retain4CloseDialog.ParamsBean params = new Retain4CloseDialog.ParamsBean(
                level1, false, new PageTag(""), 1, "", new HairChangeBean(2, false, 0, null, false));

        // A new dialog is built for each button, and both dialogs share the same params and
        // callback.
        BasePopupView dialog = PopupBuilder.INSTANCE.Builder(activity).asCustom(new Retain4CloseDialog(activity, params, callback)).show();
        dialog.findViewById(R.id.tvRetain).performClick();
        dialog = PopupBuilder.INSTANCE.Builder(activity).asCustom(new Retain4CloseDialog(activity, params, callback)).show();
        dialog.findViewById(R.id.tvExit).performClick();
        // Retain and then exit must give exactly [retain, close], so each button fired only its
        // own callback.
        assertEquals(List.of("retain", "close"), calls);
    }
}

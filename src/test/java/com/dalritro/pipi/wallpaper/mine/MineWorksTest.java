/*
 * Drives the works presenter and the delete dialog directly, without the works screen, and records
 * what the presenter reports through a recording view. Each test builds its own Page and
 * presenter, starts a request, then idles the main looper so the answer reaches the Page before
 * the asserts read it. The list test checks that a failed load produces only a failure code. The
 * delete test checks that the presenter is reached only through the dialog's delete button and
 * that a failed delete asks for no refresh.
 */
package com.dalritro.pipi.wallpaper.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.brimelor.wallpaper.base.bean.PageTag;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.mine.bean.MineWorkBean;
import com.dalritro.pipi.wallpaper.mine.bean.MineWorkBeanWrapper;
import com.dalritro.pipi.wallpaper.mine.dialog.MineWorkDeleteDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppConfig;
import unnamed.MineWorkPresenter;
import unnamed.MineWorkView;
import unnamed.PopupBuilder;

/** My works: the list and delete requests end in the page's own failure paths; delete asks first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MineWorksTest {

    /** What the works page is told. */
    private static class Page implements MineWorkView {
        /**
         * Codes keep their arrival order, so a test can compare the whole sequence, for example
         * exactly one LOAD_FAILED.
         */
        final List<Integer> codes = new ArrayList<>();
        int loaded;
        int refreshed;

        /**
         * The list itself is not kept: these tests only check that no list arrives.
         */
        @Override public void onDataLoaded(ArrayList<MineWorkBeanWrapper> result) { loaded++; }
        @Override public void onRequestResult(int code) { codes.add(code); }
        @Override public void onRefresh() { refreshed++; }
    }

    @Test
    public void worksListRequestStopsOnTheHiddenServerAddressAndShowsTheLoadFailure() {
        Page page = new Page();
        new MineWorkPresenter(page).loadWorks(AppConfig.Values.INSTANCE.getFirst(), 1, 12);
        // Without idling, an answer posted to the main thread would not have run yet and codes
        // would still be empty.
        ShadowLooper.idleMainLooper();
        // the server address is hidden: the request fails, page 1 then shows its empty state
        assertEquals(Collections.singletonList(MineWorkPresenter.LOAD_FAILED), page.codes);
        // Zero shows that the failure was reported instead of a data callback, not beside one.
        assertEquals(0, page.loaded);
    }

    @Test
    public void deleteRunsOnlyAfterTheDialogsDeleteButtonAndEndsInTheDeleteFailure() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Page page = new Page();
        MineWorkPresenter presenter = new MineWorkPresenter(page);
        List<MineWorkBean> selected = Collections.singletonList(new MineWorkBean(7, "m7", "", "", "https://x/7.mp4"));
        List<Integer> answers = new ArrayList<>();
        // The callback gets the dialog's answer, and only 0 starts the delete, so any other answer
        // leaves the presenter untouched.
        MineWorkDeleteDialog dialog = new MineWorkDeleteDialog(activity, new PageTag(""), result -> {
            answers.add(result);
            if (result == 0) presenter.deleteWorks(selected);
        });

        PopupBuilder.INSTANCE.Builder(activity).asCustom(dialog).show();
        // Cancel closes the dialog without calling back, so answers stays empty and no request
        // starts.
        dialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(dialog.isShow());
        assertTrue(answers.isEmpty());

        // The same dialog instance is shown again to try the confirming path.
        dialog.show();
        dialog.findViewById(R.id.tvDelete).performClick();
        assertFalse(dialog.isShow());
        assertEquals(Collections.singletonList(0), answers);
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList(MineWorkPresenter.DELETE_FAILED), page.codes);
        // A failed delete reports its code but does not ask the page to reload.
        assertEquals(0, page.refreshed);
    }
}

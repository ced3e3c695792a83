/*
 * Exercises the cartoon flow: the detail page opens, then the execute screen is started for a
 * photo written to the cache dir and fully set up. Its list holds the original and one style;
 * clicking a style without a result starts a conversion, while a style that already holds a result
 * only moves the selection. selectMark creates and binds a fresh view holder for one position to
 * read the selected mark as the adapter draws it.
 */
package com.dalritro.pipi.wallpaper.functions.cartoon_change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.blankj.utilcode.util.Utils;
import com.dalritro.pipi.wallpaper.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Cartoon: detail page, execute screen with its presenter (list, convert, result). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CartoonChangeTest {

    /**
     * Host used to launch both pages so their Intents can be read from its shadow.
     */
    private AppCompatActivity home;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear(true);
        home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Writes a 1024-byte file of zeros and fills path, file name and sandbox path from it, then
     * sets the screen up fully, which this list's binding gets through.
     */
    private CartoonChangeExecAct execScreen() throws Exception {
        File file = new File(home.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1024]);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(home, file.getAbsolutePath());
        media.setPath(Uri.fromFile(file).toString());
        media.setFileName("face.jpg");
        media.setSandboxPath(file.getAbsolutePath());
        CartoonChangeExecAct.Companion.start(home, media);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(CartoonChangeExecAct.class, intent).setup().get();
    }

    private static CartoonListAdapter listOf(CartoonChangeExecAct act) {
        return (CartoonListAdapter) ((RecyclerView) act.findViewById(R.id.cartoonList)).getAdapter();
    }

    private static void click(CartoonChangeExecAct act, int position) {
        // Calls the adapter's click listener directly, passing the list itself as the clicked
        // view.
        listOf(act).getOnItemClickListener().onItemClick(listOf(act), act.findViewById(R.id.cartoonList), position);
    }

    /** Visibility of the "selected" mark as the list binds the item at this position. */
    private static int selectMark(CartoonChangeExecAct act, int position) {
        RecyclerView list = act.findViewById(R.id.cartoonList);
        // The holder has the position's view type and is bound outside the RecyclerView, so rows
        // on screen are not touched.
        BaseViewHolder holder = listOf(act).createViewHolder(list, listOf(act).getItemViewType(position));
        listOf(act).bindViewHolder(holder, position);
        return holder.getView(R.id.imgSelect).getVisibility();
    }

    @Test
    public void detailPageThenExecuteScreenListsTheStylesAndConvertingStopsOnTheBlankCredentialsAddress() throws Exception {
        CartoonChangeDetailAct.Companion.start(home);
        Intent detailIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(CartoonChangeDetailAct.class.getName(), detailIntent.getComponent().getClassName());
        Robolectric.buildActivity(CartoonChangeDetailAct.class, detailIntent).setup();

        CartoonChangeExecAct exec = execScreen();
        // the presenter's list reaches the screen: the original and one cartoon style, the original selected
        assertEquals(2, listOf(exec).getData().size());
        assertTrue(listOf(exec).getData().get(0).isDefault());
        // The original starts selected at index 0.
        assertEquals(0, listOf(exec).getSelectedPosition());

        // a style without a result is converted: upload first, whose STS request is built on the hidden address
        Throwable stop = null;
        try {
            click(exec, 1);
        } catch (Throwable t) {
            stop = t;
        }
        assertTrue(stop instanceof IllegalArgumentException);
        // With no result stored, style 1 is still locked after the failed conversion; the next
        // test shows a result alone makes it unlocked.
        assertFalse(listOf(exec).getData().get(1).isUnlock());
    }

    @Test
    public void aStyleWithAResultIsShownWithoutANewTaskAndTheSelectionMoves() throws Exception {
        CartoonChangeExecAct exec = execScreen();
        CartoonChangeBean style = listOf(exec).getData().get(1);
        // Giving the style a result is enough to make it count as unlocked.
        style.setResult(new CartoonResultBean("https://example.invalid/cartoon.jpg"));
        assertTrue(style.isUnlock());

        // With a result present, the click only moves the selection; no upload starts, so nothing
        // throws.
        click(exec, 1);
        assertEquals(1, listOf(exec).getSelectedPosition());
        assertEquals(View.GONE, selectMark(exec, 0));
        // Only the selected position shows the mark, and the other one's is GONE, not INVISIBLE.
        assertEquals(View.VISIBLE, selectMark(exec, 1));

        // back to the original
        click(exec, 0);
        assertEquals(0, listOf(exec).getSelectedPosition());
        // The original holds no result, even after a style has one.
        assertNull(listOf(exec).getData().get(0).getResult());
    }
}

/*
 * Checks the art-filter screen, its presenter and the link between category tabs and the filter
 * list. The presenter tests attach a listener that collects shown selections and filter items,
 * call refresh to load four categories and 24 items, then call selectFilter and inspect what the
 * listener received and each item's ready and result state. The tab test wires TabLayoutMediator2
 * to a measured horizontal RecyclerView with a stub adapter whose view types give each position's
 * category. Setup clears preferences, and teardown runs NatureModeTest's forgetPickerState after
 * every test.
 */
package com.dalritro.pipi.wallpaper.functions.art_filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.pphappy.show.shelf.widget.tablayoutmediator2.TabLayoutMediator2;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ArtFilterListener;
import unnamed.FilterItem;
import unnamed.NamedCategory;

/** Art filter: the filter screen on a picked photo, the filter states, the category tabs over the filter list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArtFilterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Utils.init(app);
        SPUtils.getInstance().clear(true);
    }

    @After
    public void tearDown() throws Exception {
        // Runs after each test, failing ones included, as any @After method does.
        com.dalritro.pipi.wallpaper.nature.NatureModeTest.forgetPickerState();
    }

    /** The first frame of the app's own code in the stop's stack trace. */
    static String whereItStopped(Throwable stop) {
        // Same walk as in the other tests, innermost frame first, but com.brimelor classes also
        // count as app code; "?" when none match.
        for (StackTraceElement e : stop.getStackTrace()) {
            String c = e.getClassName();
            if (c.startsWith("unnamed.") || c.startsWith("com.dalritro.") || c.startsWith("com.brimelor.")) {
                return c + "." + e.getMethodName();
            }
        }
        return "?";
    }

    @Test
    public void filterScreenStopsStylingTheFirstCategoryTabOnTheHiddenTabColour() {
        // as ArtFilterExecAct.start builds it: the photo, then the default-type flag under the same hidden key,
        // so the screen finds no photo (its preview load fails and is caught)
        Intent intent = new Intent(app, ArtFilterExecAct.class).putExtra("", new LocalMedia()).putExtra("", 1);
        Throwable stop = null;
        try {
            Robolectric.buildActivity(ArtFilterExecAct.class, intent).setup();
        } catch (Throwable t) {
            stop = t;
        }
        // refresh hands the four categories to TabLayoutMediator2, whose first tab is styled with Color.parseColor("")
        assertTrue(stop instanceof StringIndexOutOfBoundsException);
        // The stop must begin in the activity's updateTabStyle, not in the mediator or the photo
        // loading.
        assertEquals("com.dalritro.pipi.wallpaper.functions.art_filter.ArtFilterExecAct.updateTabStyle", whereItStopped(stop));
    }

    @Test
    public void theOriginalIsShownAtOnceAFilterIsRequestedFromTheServer() {
        final List<ArtFilterPresenter.FilterSelection> shown = new ArrayList<>();
        final List<FilterItem> items = new ArrayList<>();
        ArtFilterPresenter presenter = new ArtFilterPresenter();
        presenter.setView(new ArtFilterListener() {
            @Override public void onPresenterReady(@NonNull ArtFilterPresenter.FilterSelection data) { shown.add(data); }
            @Override public void onFilterItemsLoaded(@NonNull List<NamedCategory> data) { assertEquals(4, data.size()); }
            @Override public void onCategoriesLoaded(@NonNull List<FilterItem> data) { items.addAll(data); }
        });
        presenter.refresh();
        // refresh delivers synchronously: all 24 items are present right after the call, the first
        // of item type 0.
        assertEquals(24, items.size());
        assertEquals(0, items.get(0).getItemType());

        // the original (first item) is on the device: shown without a request
        presenter.selectFilter(app, new LocalMedia(), 0);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).isDownloaded());

        // a filter without a result: the photo is uploaded first, which asks the hidden server address for OSS keys
        Throwable stop = null;
        try {
            // Position 1 has no result yet, so selecting it starts the upload, which throws before
            // the listener is told anything.
            presenter.selectFilter(app, new LocalMedia(), 1);
        } catch (Throwable t) {
            stop = t;
        }
        assertTrue(stop instanceof IllegalArgumentException);
        assertEquals("unnamed.RequestFactory.newEncodedPostRequest", whereItStopped(stop));
        // Still one shown selection: the failed request added none, and item 1 is neither ready
        // nor holding a result.
        assertEquals(1, shown.size());
        assertFalse(items.get(1).isReady());
        assertNull(items.get(1).getResult());
    }

    @Test
    public void aFilterWithItsResultIsShownAsReadyWithoutAnotherRequest() {
        final List<ArtFilterPresenter.FilterSelection> shown = new ArrayList<>();
        final List<FilterItem> items = new ArrayList<>();
        ArtFilterPresenter presenter = new ArtFilterPresenter();
        presenter.setView(new ArtFilterListener() {
            @Override public void onPresenterReady(@NonNull ArtFilterPresenter.FilterSelection data) { shown.add(data); }
            @Override public void onFilterItemsLoaded(@NonNull List<NamedCategory> data) { }
            @Override public void onCategoriesLoaded(@NonNull List<FilterItem> data) { items.addAll(data); }
        });
        presenter.refresh();
        // the server's result for the sixth filter arrived earlier: picking it again asks nothing (no upload stop)
        items.get(5).setResult(new ArtFilterResultBean("https://x/5.jpg"));
        presenter.selectFilter(app, new LocalMedia(), 5);
        assertEquals(1, shown.size());
        assertEquals(5, shown.get(0).getPosition());
        assertTrue(shown.get(0).getReady());
        // A ready server result is not flagged as downloaded, unlike the original.
        assertFalse(shown.get(0).isDownloaded());
    }

    @Test
    public void aTabScrollsTheListToItsFiltersAndScrollingSelectsTheTab() {
        // the filter list's item types: the original, then two filters of each category
        final int[] types = {0, 1, 1, 2, 2, 3, 3, 4, 4};
        // With 100-pixel items in a 250-pixel list, two and a half items are visible at a time.
        RecyclerView list = new RecyclerView(app);
        LinearLayoutManager manager = new LinearLayoutManager(app, LinearLayoutManager.HORIZONTAL, false);
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = new View(parent.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(v) { };
            }
            @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) { }
            @Override public int getItemCount() { return types.length; }
            @Override public int getItemViewType(int position) { return types[position]; }
        });
        int w = View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY);
        list.measure(w, w);
        list.layout(0, 0, 250, 250);
        TabLayout tabs = new TabLayout(Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get());
        // The lambda gives the item types each tab covers, type n+1 for tab n, so tab 0 covers
        // indices 1 and 2 and tab 2 covers indices 5 and 6.
        new TabLayoutMediator2(tabs, list, 4, 0, false, (tab, position) -> new int[]{position + 1}).attach();
        assertEquals(4, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());

        tabs.getTabAt(2).select();
        // A second measure and layout pass applies the scroll that selecting the tab requested.
        list.measure(w, w);
        list.layout(0, 0, 250, 250);
        // Tab 2 covers type 3, whose first item is index 5, so the list now starts there.
        assertEquals(5, manager.findFirstVisibleItemPosition());

        list.scrollBy(-200, 0);
        // Scrolling back 200 pixels, two items, leaves index 3 first; its type 2 belongs to tab 1,
        // which becomes selected.
        assertEquals(3, manager.findFirstVisibleItemPosition());
        assertEquals(1, tabs.getSelectedTabPosition());
    }
}

/*
 * Drives splash, draw-feed and interstitial positions of three ad sources through the AdLoader
 * that each source's loader class creates, with AdSourcesTest's EmptyMmkv shadow in place of
 * MMKV's native store. Each case builds a PositionConfigItem with an ad type and position id,
 * gives the AdConfig a container inside a live Activity, and records listener callbacks in an
 * AdSourcesTest.Events list. Every case follows the same order: createAdLoader, startLoad, idle
 * the main looper, then show and idle again, because the test expects some callbacks only after
 * queued main-thread work has run. The last test checks that reloadLoader clears the bid state set
 * after a load.
 */
package com.talratra.guang.adsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import unnamed.AdConfig;
import unnamed.AdConfig2;
import unnamed.AdConfigManager;
import unnamed.AdLoaderFactory;
import unnamed.AdLoaderCreator;
import unnamed.AdRequestConfig;
import unnamed.AdSdkInitializer;
import unnamed.CsjAdLoader;
import unnamed.GdtSdkInitializer;
import unnamed.KuaishouAdLoader;
import unnamed.SdkInitializer;

/** CSJ, GDT and Kuaishou: a splash position loads through the loader class each source registers, like Baidu's. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = AdSourcesTest.EmptyMmkv.class)
public class AdSourcesLoadTest {

    @Test
    public void splashPositionOfEachSourceLoadsThroughItsLoaderClassToThePlaceholderAd() {
        // Each test repeats this setup because Robolectric gives every test a fresh Application,
        // so state from an earlier test's init does not carry over.
        Utils.init(RuntimeEnvironment.getApplication());
        AdConfigManager.init(RuntimeEnvironment.getApplication(), AdRequestConfig.builder().build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each row pairs a loader class with the SDK adapter passed to it; the casts below rely on
        // column 0 being an AdLoaderCreator and column 1 an AdConfig2.
        Object[][] sources = {
                {new CsjAdLoader(), new AdSdkInitializer()},
                {new KuaishouAdLoader(), new SdkInitializer()},
                {new AdLoaderFactory(), new GdtSdkInitializer()},
        };
        for (Object[] source : sources) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdType(3);
            item.setAdPositionID("1001");
            AdConfig adConfig = new AdConfig();
            FrameLayout container = new FrameLayout(activity);
            // A new container is made the content view for each row, so the placeholder is
            // attached to a shown view and the previous source's placeholder never sits at
            // getChildAt(0).
            activity.setContentView(container);
            adConfig.setContainer(container);
            // A fresh recorder per row means each assertion sees only that source's callbacks.
            AdSourcesTest.Events events = new AdSourcesTest.Events();

            AdLoader loader = ((AdLoaderCreator) source[0]).createAdLoader(activity, (AdConfig2) source[1], item, events, adConfig, "pos-1");
            loader.startLoad();
            // The test expects "loaded" only after the queued main-thread work has run; before
            // this idle the list may still be empty.
            ShadowLooper.idleMainLooper();
            assertEquals(Arrays.asList("loaded"), events.seen);
            loader.show(activity, 0, true);
            // The simple class name serves as the assertion message, so a failure names the source
            // that broke.
            String name = source[0].getClass().getSimpleName();
            // the stand-in's placeholder ad fills the position's container while it shows
            FrameLayout placeholder = (FrameLayout) container.getChildAt(0);
            assertEquals(name, "Ad", ((TextView) placeholder.getChildAt(0)).getText().toString());
            // The second idle lets the queued close arrive, completing the expected loaded, shown,
            // closed sequence.
            ShadowLooper.idleMainLooper();

            assertEquals(name, Arrays.asList("loaded", "shown", "closed"), events.seen);
        }
    }
    @Test
    public void kuaishouDrawFeedAndInterstitialPositionsLoadThroughItsLoaderClassToThePlaceholderAd() {
        Utils.init(RuntimeEnvironment.getApplication());
        AdConfigManager.init(RuntimeEnvironment.getApplication(), AdRequestConfig.builder().build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // 13 express feed: the draw ad's view goes into the container and reports its exposure (a feed ad never closes);
        // 14 interstitial: shown over the screen, then closed
        Object[][] types = {{13, Arrays.asList("loaded", "shown")}, {14, Arrays.asList("loaded", "shown", "closed")}};
        for (Object[] type : types) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdType((Integer) type[0]);
            item.setAdPositionID("1001");
            AdConfig adConfig = new AdConfig();
            FrameLayout container = new FrameLayout(activity);
            activity.setContentView(container);
            adConfig.setContainer(container);
            AdSourcesTest.Events events = new AdSourcesTest.Events();

            AdLoader loader = new KuaishouAdLoader().createAdLoader(activity, new SdkInitializer(), item, events, adConfig, "pos-1");
            loader.startLoad();
            ShadowLooper.idleMainLooper();
            loader.show(activity, 0, true);
            // the feed ad fills the position's container, the interstitial lies over the screen's content
            ViewGroup host = type[0].equals(13) ? container : activity.findViewById(android.R.id.content);
            // The last child is the newest view: for the interstitial it lies above the container
            // that setContentView added, and for the feed it is the only child.
            FrameLayout placeholder = (FrameLayout) host.getChildAt(host.getChildCount() - 1);
            assertEquals("Ad", ((TextView) placeholder.getChildAt(0)).getText().toString());
            ShadowLooper.idleMainLooper();

            // type[1] is a List, so assertEquals compares it element by element with the recorded
            // events.
            assertEquals(type[1], events.seen);
        }
    }

    @Test
    public void reloadedLoaderForgetsTheBidPriceOfItsLastLoad() {
        Utils.init(RuntimeEnvironment.getApplication());
        AdConfigManager.init(RuntimeEnvironment.getApplication(), AdRequestConfig.builder().build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(3);
        item.setAdPositionID("1001");
        // No container is set here, since this test reads only the bid state and never shows the
        // ad.
        AdLoader loader = new CsjAdLoader().createAdLoader(activity, new AdSdkInitializer(), item,
                new AdSourcesTest.Events(), new AdConfig(), "pos-1");
        loader.startLoad();
        ShadowLooper.idleMainLooper();
        // The test expects reloadLoader to undo this price: bid validity false and an eCPM of
        // exactly 0.0, as the zero delta allows no difference.
        loader.setPrice(12.5);

        loader.reloadLoader();

        assertFalse(loader.isBidPriceValid());
        assertEquals(0.0, loader.getEcpm(), 0.0);
    }
}

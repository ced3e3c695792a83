package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NoCache;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.AdSourcesTest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Order rules of the ad chains, built the way AdRequestDispatcher.buildAdChain builds them from a position config
 * (one node per priority group, the next group as its parent; bid items in a chain head) with Baidu loaders on the
 * SDK stand-in. buildAdChain itself gets no loaders at run time (hidden source names, README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {AdSourcesTest.EmptyMmkv.class, AdOrderTest.BaiduAnswers.class},
        instrumentedPackages = "com.baidu.mobads.sdk.api")
public class AdOrderTest {

    private Activity activity;
    private AdConfig box;
    private AdLoadManager2 slot;
    private AdEventReporter reporter; // the position's listener the chains are given (none unless a case sets it)

    /** The SDK bids the code id as its eCPM level ("300" -> 3.0); the code "silent" never answers a load. */
    @Implements(SplashAd.class)
    public static class BaiduAnswers {
        @RealObject SplashAd real;
        @Implementation protected String getECPMLevel() { return ReflectionHelpers.getField(real, "adPlaceId"); }
        @Implementation protected void load() {
            if (!"silent".equals(getECPMLevel())) Shadow.directlyOn(real, SplashAd.class, "load");
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // pre-init mode: the slot's preload after a chain's result ends at once (no request to the hidden server)
        AdConfigManager.setPreInitMode(app, true);
        AdConfigManager.preInit(app, AdRequestConfig.builder().build());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        box = new AdConfig();
        box.setContainer(new FrameLayout(activity));
        slot = new AdLoadManager2(activity, new AdInfo2("pos-1"), box);
        // what the slot's load and its config answer (AdErrorReporter) set before the chain is built
        slot.adContent = slot.getPositionIdOrTag();
        AdLoadManager2.setRequestId(slot, "AD_1");
        slot.getAdCounter("AD_1").setSession(new SessionState());
    }

    /** A source of the position config: "fail" is a source without an SDK loader (FallbackAdLoader). */
    private AdLoader source(String code, int priority, double ecpm, int bidType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(3);
        item.setAdPositionID(code);
        item.setPriorityS(priority);
        item.setThirdEcpm(ecpm);
        item.setBidStrategyType(bidType);
        return code.equals("fail") ? new FallbackAdLoader(activity, new AdSdkBootstrap(), item, null, box, "pos-1")
                : new BaiduAdLoader().createAdLoader(activity, new AdSdkBootstrap(), item, null, box, "pos-1");
    }

    private SessionConfig config(int priority, SessionConfig.RefCountedHandle timing) {
        SessionConfig config = new SessionConfig();
        config.setConfig(slot);
        config.setIndex(priority);
        config.setTitle("pos-1");
        config.setSummary("AD_1");
        config.setContext(activity);
        config.setModel(box);
        config.setHandle(timing);
        config.setIcon(reporter);
        return config;
    }

    /** Waterfall nodes, one per priority group (group i has priority i + 1), started as a chain starts a node. */
    private WaterfallLastNode startWaterfall(AdLoader[]... groups) {
        SessionConfig.RefCountedHandle timing = new SessionConfig.RefCountedHandle();
        WaterfallLastNode first = null, last = null;
        for (int i = 0; i < groups.length; i++) {
            WaterfallLastNode node = new WaterfallLastNode(config(i + 1, timing));
            node.setTimeout(5000);
            for (AdLoader loader : groups[i]) node.appendLoader(loader);
            if (first == null) first = node; else last.setParent(node);
            last = node;
        }
        first.onRelease();
        ShadowLooper.idleMainLooper();
        return first;
    }

    /** A bidding chain head as AdRequestDispatcher builds and the slot starts it (smart strategy or not). */
    private BiddingChainHead startBidding(boolean smart, AdLoader... bids) {
        BiddingChainHead head = new BiddingChainHead(config(0, new SessionConfig.RefCountedHandle()));
        head.setTimeout(5000);
        head.setHandler(smart ? new BiddingChainHandler(head) : new DefaultChainHandler(head));
        for (AdLoader bid : bids) head.appendLoader(bid);
        head.onRelease();
        ShadowLooper.idleMainLooper();
        return head;
    }

    /** Waits for the work ThreadHelper.runAsync was given so far; answers the background thread that ran it. */
    private static Thread backgroundWorker() throws InterruptedException {
        Thread[] worker = new Thread[1];
        CountDownLatch done = new CountDownLatch(1);
        ThreadHelper.runAsync(() -> { worker[0] = Thread.currentThread(); done.countDown(); });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return worker[0];
    }

    /** What the Baidu SDK stand-in was told by biddingFail (null: no loss notice). */
    private static Object lossNotice(AdLoader bid) {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(bid, "splashAd"), "biddingLossExtras");
    }

    @Test
    public void waterfallFollowsTheConfiguredOrderAndBiddingPutsTheHighestBidFirst() {
        // a group's sources load together; after the failed first, the second wins over a higher-eCPM third,
        // and the next group is not asked
        AdLoader failed = source("fail", 1, 0, 0), second = source("b", 1, 1, 0), third = source("d", 1, 9, 0);
        AdLoader nextGroup = source("c", 2, 1, 0);
        WaterfallLastNode chain = startWaterfall(new AdLoader[]{failed, second, third}, new AdLoader[]{nextGroup});
        assertTrue(third.isLoaded());
        assertSame(second, chain.peekNext());
        assertEquals(AdLoader.STATE_IDLE, nextGroup.getLoadState());
        chain.showInActivity(activity, 0);
        assertTrue(second.isShown());
        assertEquals(1, box.getContainer().getChildCount()); // the Baidu placeholder

        // a group whose sources all fail hands over to the next group
        AdLoader fallback = source("c2", 2, 1, 0);
        chain = startWaterfall(new AdLoader[]{source("fail", 1, 0, 0)}, new AdLoader[]{fallback});
        assertSame(fallback, chain.peekNext());

        // a source that does not answer holds its group until the node's time-out, then the next group is asked
        AdLoader afterTimeout = source("t", 2, 1, 0);
        chain = startWaterfall(new AdLoader[]{source("silent", 1, 1, 0), source("r", 1, 1, 0)}, new AdLoader[]{afterTimeout});
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(AdLoader.STATE_IDLE, afterTimeout.getLoadState());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertSame(afterTimeout, chain.peekNext());

        // bidding head (bid items, no smart strategy), started as AdRequestDispatcher starts it (its handler is its
        // load strategy): once every bid is in, the highest-priced loaded bid is first whatever the configured order,
        // and the losers' SDKs get the loss notice
        AdLoader low = source("100", 0, 0, 1), high = source("300", 0, 0, 1), mid = source("200", 0, 0, 1);
        BiddingChainHead head = startBidding(false, low, high, mid);
        assertEquals(3.0, high.getBidPrice(), 0);
        assertSame(high, head.peekNext());
        assertNull(lossNotice(high));
        assertNotNull(lossNotice(low));
        assertNotNull(lossNotice(mid));

        // smart strategy, a bid still out: at the head's time-out it collects the prices and asks for a new config
        // (hidden address: the request fails), then enters its show stage with the highest loaded bid first
        List<Request<?>> sent = new ArrayList<>();
        ReflectionHelpers.setStaticField(AppInfo.class, "requestQueue", new RequestQueue(new NoCache(), r -> null) {
            @Override public <T> Request<T> add(Request<T> request) {
                sent.add(request);
                request.deliverError(new VolleyError());
                return request;
            }
        });
        AdLoader best = source("300", 0, 0, 1);
        head = startBidding(true, source("100", 0, 0, 1), best, source("silent", 0, 0, 1));
        assertTrue(sent.isEmpty() && !head.isDisplaying);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(1, sent.size());
        assertTrue(head.isDisplaying);
        assertSame(best, head.getLoader());
        ReflectionHelpers.setStaticField(AppInfo.class, "requestQueue", null);
    }

    @Test
    public void aLoaderPushedToTheFrontOfAnotherChainLeavesTheChainThatHeldIt() {
        // a cached loader still linked in another chain, as canLoad may push it
        SessionConfig.RefCountedHandle timing = new SessionConfig.RefCountedHandle();
        WaterfallLastNode other = new WaterfallLastNode(config(1, timing)), chain = new WaterfallLastNode(config(1, timing));
        AdLoader first = source("a", 1, 1, 0), cached = source("b", 1, 1, 0), last = source("c", 1, 1, 0);
        other.appendLoader(first);
        other.appendLoader(cached);
        other.appendLoader(last);
        chain.pushFront(cached);
        assertSame(chain, cached.getOwner());
        assertEquals(1, chain.getLoaderCount());
        assertEquals(2, other.getLoaderCount());
        assertSame(last, first.getNext());
    }

    @Test
    public void whenTheFirstSourceFailsLastTheHigherEcpmOfTheLoadedOnesIsKept() {
        // the group's first source answers last, with a failure: of the two that loaded meanwhile, the higher eCPM is next
        AdLoader first = source("silent", 1, 1, 0), low = source("b", 1, 1, 0), high = source("d", 1, 9, 0);
        WaterfallLastNode chain = startWaterfall(new AdLoader[]{first, low, high});
        assertTrue(low.isLoaded() && high.isLoaded());
        SplashInteractionListener sdk = ReflectionHelpers.getField(ReflectionHelpers.getField(first, "splashAd"), "listener");
        sdk.onAdFailed("no fill");
        ShadowLooper.idleMainLooper();
        assertSame(high, chain.peekNext());
    }

    @Test
    public void aChainWhoseLastLoaderLinksBackToTheHeadIsCutAfterItsLastLoader() {
        WaterfallLastNode chain = new WaterfallLastNode(config(1, new SessionConfig.RefCountedHandle()));
        AdLoader first = source("a", 1, 1, 0), last = source("b", 1, 1, 0);
        first.startLoad();
        last.startLoad();
        ShadowLooper.idleMainLooper();
        chain.appendLoader(first);
        chain.appendLoader(last);
        last.setNext(first);
        assertTrue(chain.checkCycle());
        assertNull(last.getNext());
        assertEquals(2, chain.getLoaderCount());
    }

    /** The position's listener: on which thread it heard each load. */
    static class Heard implements AdEventReporter, AdListener2 {
        final List<Thread> threads = new ArrayList<>();
        @Override public void report(AdError2 error) { }
        @Override public void onAdLoaded() { threads.add(Thread.currentThread()); }
    }

    @Test
    public void aFinishedBiddingRoundIsReportedToThePositionOnTheMainThread() {
        Heard heard = new Heard();
        reporter = heard;
        startBidding(false, source("100", 0, 0, 1), source("300", 0, 0, 1));
        assertEquals(List.of(Thread.currentThread()), heard.threads);
    }

    @Test
    public void theSlotServesTheLoaderItsChainPutsFirst() {
        AdLoader loaded = source("b", 1, 1, 0);
        WaterfallLastNode chain = startWaterfall(new AdLoader[]{loaded});
        // the field loadAdWithBean keeps AdRequestDispatcher.buildAdChain's answer in
        ReflectionHelpers.setField(slot, "adChain", chain);
        assertSame(loaded, slot.getAdLoader());
        assertTrue(slot.isAdUsable());
    }

    @Test
    public void twoBidsOfOnePriceCachedAtOneMomentCanEachBeTakenOut() {
        AdLoaderCache2 store = new AdLoaderCache2("order");
        for (AdLoader bid : new AdLoader[]{source("300", 0, 0, 1), source("300", 0, 0, 1)}) {
            bid.startLoad();
            ShadowLooper.idleMainLooper(); // the clock stands still: both entries get one creation time
            store.addLoader("pos-1", bid);
        }
        Set<AdLoadEntry> cached = store.getEntries("pos-1", false);
        assertEquals(2, cached.size());
        List<AdLoadEntry> entries = new ArrayList<>(cached);
        Collections.reverse(entries);
        for (AdLoadEntry entry : entries) assertTrue(cached.remove(entry));
    }

    @Test
    public void aPositionConfigWithoutBidSourcesBuildsItsChain() {
        // smart strategy: a node for the waterfall sources whether or not they get a loader; no bid list in the config
        PositionConfigBean config = new PositionConfigBean();
        config.setAutoStrategy(true);
        config.setAdConfig(new ArrayList<>(List.of(new PositionConfigBean.PositionConfigItem())));
        AdRequestDispatcher.AdRequestParams params = new AdRequestDispatcher.AdRequestParams();
        params.positionId = "pos-1";
        params.context = activity;
        params.requestContext = slot;
        params.positionConfig = config;
        params.loadCallback = new AdInfo2("pos-1");
        assertTrue(AdRequestDispatcher.buildAdChain(params) instanceof AutoWaterfallNode);
    }

    @Test
    public void aPositionConfigAnswerKeepsTheSlotsRequestId() {
        PositionConfigBean config = new PositionConfigBean();
        config.setVAdPosId("v-1");
        config.setAdPositionTypeName("splash");
        new AdLoadManager2.AdErrorReporter(slot, "AD_1").onPositionConfig(config);
        assertEquals("AD_1", slot.getRequestId());
    }

    @Test
    public void aLoadQueuedWhileTheLoadQueueIsDestroyedEndsQuietly() throws Exception {
        AdLoadManager queue = new AdLoadManager(new WaterfallLastNode(config(1, new SessionConfig.RefCountedHandle())));
        queue.setLoaders(new ArrayList<>());
        Thread worker = backgroundWorker();
        CountDownLatch busy = new CountDownLatch(1);
        ThreadHelper.runAsync(() -> { try { busy.await(); } catch (InterruptedException ignored) { } });
        queue.requestLoadAll(); // its load waits behind the busy work
        queue.destroy();
        busy.countDown();
        assertSame(worker, backgroundWorker()); // no crash took the background thread down
    }

    @Test
    public void aLoaderTakenFromTheSharedCacheIsCachedAgainUnderThatCachesKey() {
        ShadowLooper.idleMainLooper(1, TimeUnit.HOURS); // a cache entry lives as many minutes as the clock read then (AdLoadEntry)
        AdLoader cached = source("b", 1, 1, 0);
        startWaterfall(new AdLoader[]{cached});
        AdLoaderCache2.getTertiaryStore().storeLoader(slot.getStatusText(), cached);
        // a new slot of the same position, before its own load
        AdLoadManager2 next = new AdLoadManager2(activity, new AdInfo2("pos-1"), box);
        assertSame(cached, AdLoadManager2.findLoader(next, new PositionConfigBean()));
        assertEquals(next.getStatusText(), next.adContent);
        AdLoaderCache2.getTertiaryStore().unregisterLoader(slot.getStatusText(), cached);
    }

    @Test
    public void aSlotAskedToShowItsLoadedAdShowsIt() throws Exception {
        AdLoader loaded = source("b", 1, 1, 0);
        ReflectionHelpers.setField(slot, "adChain", startWaterfall(new AdLoader[]{loaded}));
        slot.loadAd(activity, box); // what AdLoader2.showAd asks once the ad has loaded
        backgroundWorker();
        ShadowLooper.idleMainLooper();
        assertTrue(loaded.isShown());
    }
}

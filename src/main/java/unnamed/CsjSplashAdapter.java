/*
 * Loads a splash ad through the openadsdk loader, passes its lifecycle events to the shared ad
 * listener, and draws it into the ad container, optionally handing off to a small click-eye view
 * when the splash ends. The order of calls matters: loadAd builds the slot with buildAdSlot4, and
 * splashAd is stored only on a successful render, so showAd does nothing until then. With
 * useClickEye set, showAd fills the SplashClickEyeManager singleton with the view, its screen
 * position and sizes. SplashClickEyeHandler then marks that singleton ready and shows the click
 * eye, and the close callbacks release it. Load and render failures release the adapter and report
 * the SDK error code and message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 穿山甲开屏广告适配器
 */
public class CsjSplashAdapter extends BiddingAdController {

    /**
     * Fixed at construction from the position config's isUseIcon flag; it decides both the
     * slot-building path and whether showAd sets up the click eye.
     */
    public final boolean useClickEye;
    /**
     * Set only in showAd when the SDK returns a splash view, so logClickEyeState sees null here if
     * no ad has been shown.
     */
    public SplashClickEyeManager clickEyeManager;
    /**
     * Stays null until onSplashRenderSuccess, so showAd, getAdObject and getRawJson all depend on
     * a render having finished.
     */
    public CSJSplashAd splashAd;
    /**
     * The same handler object is given to the SDK, and this field also keeps a strong reference to
     * it.
     */
    public SplashClickEyeHandler clickEyeListener;

    public CsjSplashAdapter(Context context, AdConfig2 adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, AdConfig splashAdConfig, String positionId) {
        super(context, adConfig, positionConfigItem, listener, splashAdConfig, positionId);
        useClickEye = positionConfigItem.isUseIcon();
    }

    /**
     * With the click eye on, builds the slot here instead of in the parent's buildAdSlot. The size
     * starts at 1080x1920, is replaced by the container's size when both sides are positive, and
     * by the app screen size otherwise. If the container is null, 1080x1920 stays.
     */
    public final AdSlot buildAdSlot4() {
        AdSlot slot;
        if (useClickEye) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920);
            // 按父容器宽高匹配广告。
            ViewGroup container = adContainer.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    //全屏展示
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // The bid payload is attached only when one is present, so a non-bidding load sends a
            // plain slot.
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }
            applyExtraSlotConfig(builder);
            slot = builder.build();
        } else {
            //获取 Slot
            slot = buildAdSlot();
        }
        return slot;
    }

    /**
     * Reacts to the SDK's click-eye callbacks using the shared SplashClickEyeManager singleton
     * rather than adapter state, so it keeps working after the adapter's splash has closed.
     */
    public static class SplashClickEyeHandler implements CSJSplashAd.SplashClickEyeListener {
        /**
         * A soft reference lets the host Activity be collected, so its referent is checked for
         * null before the click eye is shown.
         */
        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public ViewGroup container;

        public View splashView;

        public boolean supportClickEye = false;

        public SplashClickEyeHandler(Activity hostActivity, CSJSplashAd splashAd, ViewGroup container, View splashView, boolean supportClickEye) {
            this.activityRef = new SoftReference<>(hostActivity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.supportClickEye = supportClickEye;
        }

        @Override
        public void onSplashClickEyeClick() {
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        @Override
        public void onSplashClickEyeClose() {
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));

            SplashClickEyeManager splashClickEyeManager = SplashClickEyeManager.getInstance();

            // The flag is read before release() resets the singleton's state.
            boolean isReady = splashClickEyeManager.isReady;
            splashClickEyeManager.release();

        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            // Readiness is recorded even when the show below is skipped. The close callback in
            // loadAd reads it to decide whether to release the manager.
            SplashClickEyeManager.getInstance().isReady = true;
            // The click eye is shown only if the Activity is still alive, the ad and container are
            // set, and the container reports click-eye support.
            if (activityRef.get() != null && splashAd != null && container != null && supportClickEye) {
                SplashClickEyeManager.getInstance().showClickEye(splashView, container, new SplashClickEyeListener(this, ad, SplashClickEyeManager.getInstance()));
            }
        }
    }

    @Override
    public void loadAd() {
        AdSlot adSlot = buildAdSlot4();
        TTAdNative adNativeLoader = createAdNative2();
        // Passed as the third argument to loadSplashAd, the load timeout.
        int timeout = 5000;
        adNativeLoader.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // The adapter is released before the error is reported, so the listener sees an
                // adapter that is already cleaned up.
                releaseOnLoadFail(CsjSplashAdapter.this);
                reportError(csjAdError.getCode() + StringDecoder.decode("") + csjAdError.getMsg());
                AdLogger.logEvent(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                AdLogger.logEvent(logTag, StringDecoder.decode(""));
                splashAd = ad;
                // The SDK's media extra info is applied before onAdLoaded fires, so the listener
                // sees those values.
                applyExtrasFromMap(ad.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // 4 为下载类广告
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new AppDownloadListener());
                }
                // The show, click and close callbacks are attached after onAdLoaded has already
                // been sent.
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        AdLogger.logEvent(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        AdLogger.logEvent(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        AdLogger.logEvent(logTag, StringDecoder.decode("") + closeType);
                        //判断是否开启了点睛
                        logClickEyeState(CsjSplashAdapter.this);
                        // Every branch ends in onAdClosed when a listener exists. Types 2 and 4
                        // also call onAdFinished first, and values not listed behave like 1 and 3.
                        switch (closeType) {
                            case 1:
                                AdLogger.logEvent(logTag, StringDecoder.decode(""));
                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                                break;

                            case 3:
                                AdLogger.logEvent(logTag, StringDecoder.decode(""));
                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                                break;

                            case 2:
                            case 4:
                                AdLogger.logEvent(logTag, StringDecoder.decode(""));
                                if (adListener != null) {
                                    adListener.onAdFinished();
                                    adListener.onAdClosed();
                                }
                                break;

                            default:
                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                                break;
                        }
                        //点睛
                        boolean isGoToClickEye = SplashClickEyeManager.getInstance().isReady;
                        // If the ready callback has not set isReady by the time the splash closes,
                        // the click eye will not follow, so the singleton's saved view and sizes
                        // are released.
                        if (useClickEye && !isGoToClickEye) {
                            SplashClickEyeManager.getInstance().release();
                        }
                    }
                });

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                releaseOnRenderFail(CsjSplashAdapter.this);
                reportError(csjAdError.getCode() + StringDecoder.decode("") + csjAdError.getMsg());
                AdLogger.logEvent(logTag, StringDecoder.decode(""));
            }

        }, timeout);
    }

    @Override
    public Object getRawJson() throws Throwable {
        // Reads a field of splashAd, then a field of that object, then calls a method on the
        // result and casts it to JSONObject. Any missing member or a different return type throws,
        // which the throws clause passes to the caller.
        JSONObject rawJson = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get()).method(StringDecoder.decode("")).get();
        return rawJson;
    }

    @Override
    public Object getAdObject() {
        return splashAd;
    }

    @Override
    public String getBidToken() {
        // Builds the same slot as loadAd, so the token matches the click-eye or default slot path
        // chosen by useClickEye.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 3);
    }

    @Override
    public void showAd(Activity hostActivity) {
        // Returns silently when no ad has rendered or there is nowhere to draw it; the caller gets
        // no signal.
        if (splashAd == null) {
            return;
        }
        if (adContainer == null || adContainer.getContainer() == null) {
            return;
        }
        ViewGroup container = adContainer.getContainer();
        splashAd.showSplashView(container);

        if (useClickEye) {
            //判断是否开启了点睛
            AdLogger.logInfo(logTag, StringDecoder.decode(""));
            CSJSplashAd csjSplashAd = splashAd;
            View splashView = csjSplashAd.getSplashView();
            // If the SDK gives no splash view, no click-eye state is set up, and clickEyeManager
            // keeps its earlier value.
            if (splashView != null) {
                clickEyeListener = new SplashClickEyeHandler(hostActivity, csjSplashAd, container, splashView, adContainer.isSupportClickEye());
                csjSplashAd.setSplashClickEyeListener(clickEyeListener);
                clickEyeManager = SplashClickEyeManager.getInstance();

                // 记录当前splashView、开屏广告以及宿主Activity的DecorView尺寸
                View activityDecorView = hostActivity.getWindow().getDecorView();
                clickEyeManager.splashAdRef = new SoftReference<>(csjSplashAd);
                clickEyeManager.splashView = splashView;
                // Fills the manager's splashLocation array with the view's on-screen x and y.
                splashView.getLocationOnScreen(clickEyeManager.splashLocation);
                clickEyeManager.decorWidth = activityDecorView.getWidth();
                clickEyeManager.decorHeight = activityDecorView.getHeight();
                Context appContext = AdConfigManager.getContext();
                int min = Math.min(appContext.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                        appContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                SoftReference<CSJSplashAd> reference = clickEyeManager.splashAdRef;
                // The SDK's click-eye size in dp is used when it exists: element 0 becomes the
                // width and element 1 the height, converted to px.
                if (reference != null && reference.get() != null
                        && clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
                    clickEyeManager.clickEyeWidth = SizeUtils.dp2px(
                            clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
                    clickEyeManager.clickEyeHeight = SizeUtils.dp2px(
                            clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
                } else {
                    // 默认取屏幕短边的 30%，按 16:9 计算高度
                    clickEyeManager.clickEyeWidth = Math.round(min * 0.3F);
                    // For example, a short side of 1080 gives a width of round(324.0) = 324, and a
                    // height of 324*16/9.0 = 576.
                    clickEyeManager.clickEyeHeight = Math.round(clickEyeManager.clickEyeWidth * 16 / 9.0F);
                }
            }
        } else {
            AdLogger.logEvent(logTag, StringDecoder.decode(""));
        }
    }

    /**
     * Separate static helpers for load and render failure; both currently just release the
     * adapter.
     */
    private static void releaseOnLoadFail(CsjSplashAdapter adapter) {
        adapter.release();
    }

    private static void releaseOnRenderFail(CsjSplashAdapter adapter) {
        adapter.release();
    }

    /**
     * Logs the manager's readiness only when the click eye is on and showAd has set
     * clickEyeManager. In debug builds, a not-ready state is also shown as a toast. With the click
     * eye on but no manager, nothing is logged.
     */
    private static void logClickEyeState(CsjSplashAdapter adapter) {
        SplashClickEyeManager manager;
        if (adapter.useClickEye && (manager = adapter.clickEyeManager) != null) {
            boolean isReady = manager.isReady;
            String info = StringDecoder.decode("") + isReady;
            AdLogger.logInfo(null, info);
            if (AdConfigManager.isDebug() && !isReady) {
                Toast.makeText(adapter.context, info, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (!adapter.useClickEye) {
                AdLogger.logDebug(null, StringDecoder.decode(""));
            }
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }
}

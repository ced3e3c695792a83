/*
 * Loads and shows one native express ad through the com.qq.e SDK. loadAd sizes the request to the
 * container's inner width and asks for a single ad. Its listener keeps the first returned view in
 * adView, applies that view's price and extras, sets loadSuccess and tells adListener. showAd then
 * attaches that view to the container inside a centered wrapper, and the view is destroyed when
 * the wrapper is released. The bidding reports and getRawJson also act on adView, so showAd and
 * the reports do nothing while adView is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 模板
 */
public class ExpressAdapter extends RewardVideoAdapter2 {

    /**
     * The single ad view from the latest successful load; it stays null until onADLoaded receives
     * a non-empty list, and destroyView destroys it.
     */
    private NativeExpressADView adView;

    public ExpressAdapter(Context context, AdConfig2 adapter, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, AdConfig adConfig, String from) {
        super(context, adapter, positionConfigItem, listener, adConfig, from);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // A view that already has a parent is skipped, because adding it to a second parent would
        // make addView throw IllegalStateException.
        if (adView != null && adView.getParent() == null && adContainer != null) {
            ViewGroup group = adContainer.getContainer();
            // 父布局存在才尝试渲染
            if (group != null) {
                // The view is rendered before it is attached; render results arrive in
                // onRenderSuccess and onRenderFail, which only log.
                adView.render();
                // 构造广告布局参数
                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 包装一次
                FrameLayout frameLayout = new FrameLayout(activity);
                layoutParams1.gravity = Gravity.CENTER;
                // The wrapper spans the container's width and wraps its height, and the ad is
                // centered inside it, so an ad narrower than the container sits in the middle.
                group.addView(frameLayout, layoutParams1);
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams2.gravity = Gravity.CENTER;
                frameLayout.addView(adView, layoutParams2);
                // destroyView is passed to AdViewHelper with the wrapper, so adView.destroy() runs
                // when the helper releases that wrapper.
                AdViewHelper.bindRelease(frameLayout, adView, () -> {
                    destroyView();
                });
            }
        }
    }

    @Override
    public void onLoadStart() {
        // The ad view itself is the bidding handle; the winning price sent is the inherited
        // bidPrice.
        IBidding bidding = adView;
        if (bidding != null) {
            // 上报竞胜
            bidding.sendWinNotification(bidPrice);
        }
    }

    @Override
    public void onLoadFailed(String sourceUrl, int price) {
        if (adView != null) {
            // 记录竞败结果
            AdLogger.logInfo(logTag, StringDecoder.decode("") + getAdSource().getSourceType() + StringDecoder.decode("") + codeId + StringDecoder.decode("") + sourceUrl + StringDecoder.decode("") + price);
            // 竞败
            adView.sendLossNotification(price, 1, sourceUrl);
        }
    }

    @Override
    public void loadAd() {
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                AdLogger.logDebug(logTag, StringDecoder.decode(""));
                if (list != null && !list.isEmpty()) {
                    // Only the first view is kept; loadAD requests one ad.
                    adView = list.get(0);
                    AdData adData = adView.getBoundData();
                    // A view without bound data skips the price step but still counts as loaded.
                    if (adData != null) {
                        applyPrice(adData.getECPM(), adData.getECPMLevel());
                    }
                    handleExtras(adView.getExtraInfo());
                    // 标记加载成功
                    loadSuccess = true;
                    // 回调加载回调
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // An empty or null list ends the load without setting loadSuccess or calling
                    // onAdLoaded.
                    onLoadFinished();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                AdLogger.logDebug(logTag, StringDecoder.decode(""));
                // A no-fill is reported with an empty source, price 0 and CODE_ERROR_3, and then
                // the SDK's error code and message go to reportError.
                reportToServer("", 0, AdConstants.CODE_ERROR_3);
                onLoadFinished();
                reportError(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                AdLogger.logDebug(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    // Exposure, not showAd, triggers onAdShowed, so the listener hears of the
                    // display only when the SDK records it.
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                AdLogger.logDebug(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                AdLogger.logDebug(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                AdLogger.logDebug(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                AdLogger.logDebug(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                AdLogger.logDebug(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        };
        // 获取context
        ContextWrapper activity = getActivity();
        // If there is no activity, the stored context is cast, which throws ClassCastException
        // unless it is a ContextWrapper.
        ContextWrapper context = activity != null ? activity : (ContextWrapper) this.context;
        // Without a container, or with one not yet laid out, the width is 320 dp. Example: a 1080
        // px container with 24 px padding on each side leaves 1032 px, which is 344 dp at density
        // 3.
        int width = 320;
        if (adContainer != null && adContainer.getContainer() != null) {
            ViewGroup group = adContainer.getContainer();
            int px = group.getWidth() - group.getPaddingLeft() - group.getPaddingRight();
            if (px > 0) {
                width = SizeUtils.px2dp(px);
            }
        }
        // 创建广告请求类
        NativeExpressAD nativeExpressAd;
        // The constructor that takes a user id is used only when that id is non-empty.
        if (TextUtils.isEmpty(getUserId())) {
            nativeExpressAd = new NativeExpressAD(context, new ADSize(width, ADSize.AUTO_HEIGHT), codeId, listener);
        } else {
            nativeExpressAd = new NativeExpressAD(context, new ADSize(width, ADSize.AUTO_HEIGHT), codeId, listener, getUserId());
        }
        // 设置视频素材参数
        nativeExpressAd.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true).build());
        // 加载广告
        nativeExpressAd.loadAD(1);
    }

    @Override
    public Object getRawJson() throws Throwable {
        return fetchInfoJson();
    }

    /**
     * Walks four levels of private fields by reflection to reach a JSONObject. The second level
     * reads a field declared on the object's superclass, and so does the last. A null adView, or a
     * null at any level, makes the next getClass() throw NullPointerException.
     */
    public JSONObject fetchInfoJson() throws Throwable {
        Object nativeExpressADViewDelegate = ReflectUtils3.getFieldValue(adView, adView.getClass(), StringDecoder.decode(""));
        Object expressADViewDelegate = ReflectUtils3.getFieldValue(nativeExpressADViewDelegate, nativeExpressADViewDelegate.getClass(), StringDecoder.decode(""));
        Object expressADView = ReflectUtils3.getFieldValue(expressADViewDelegate, expressADViewDelegate.getClass().getSuperclass(), StringDecoder.decode(""));
        return (JSONObject) ReflectUtils3.getFieldValue(expressADView, expressADView.getClass().getSuperclass(), StringDecoder.decode(""));
    }

    private void destroyView() {
        // The null check lets release run even if no ad was ever loaded.
        if (adView != null) {
            adView.destroy();
        }
    }
}

/*
 * Loads one full-screen video ad through the KsAdSDK load manager once runIfSdkReady allows it,
 * keeps the first ad of the result, and hands its media extra and eCPM to the base class before
 * telling adListener it loaded. showAd then attaches an interaction listener that turns SDK
 * playback events into adListener callbacks and plays the ad in portrait. The stored
 * fullScreenVideoAd is the state the methods share, so loadAd must succeed before showAd or
 * getRawJson can do anything. The class reports itself as a bidding reward-video source even
 * though it uses the full-screen video API.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsRewardVideoAdapter extends KsBiddingAd {

    /** 快手 SDK 全屏视频广告对象。 */
    private KsFullScreenVideoAd fullScreenVideoAd;

    /** 快手 SDK 全屏视频广告交互监听器。 */
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * 构造函数，初始化全屏视频广告适配器。
     */
    public KsRewardVideoAdapter(Context context, AdConfig2 adapter, PositionConfigBean.PositionConfigItem positionItem, AdListener2 adLoadListener, AdConfig adConfig, String cacheKey) {
        super(context, adapter, positionItem, adLoadListener, adConfig, cacheKey);
    }

    /**
     * 加载全屏视频广告。
     */
    private void loadFullScreenAd() {
        // 构建全屏视频广告加载参数
        KsScene.Builder builder = buildScene();
        // 加载全屏视频广告
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(builder.build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // 记录加载失败日志
                AdLogger.logEvent(logTag, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                // On a load error the adapter calls release() first and then reports the SDK code
                // and message joined into one string.
                release();
                // 报告加载错误
                reportError(code + StringDecoder.decode("") + msg);
            }

            // The ad is taken only from onFullScreenVideoAdLoad, so the list passed to this
            // callback is ignored.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                // 空实现
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                // 记录加载成功日志
                AdLogger.logEvent(logTag, StringDecoder.decode(""));
                // A null list, an empty list or a null first element all take the error path. When
                // several ads arrive, only the first is kept.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    // 保存广告对象
                    fullScreenVideoAd = list.get(0);
                    setAdExtra(fullScreenVideoAd.getMediaExtraInfo());
                    // 报告广告 eCPM
                    if (fullScreenVideoAd.getECPM() > 0) {
                        // The price is the eCPM divided by 100.0, for example 1500 becomes 15.0. A
                        // zero or negative eCPM leaves the price unset.
                        setPrice(fullScreenVideoAd.getECPM() / 100.0);
                    }
                    // 触发加载回调
                    if (adListener != null) {
                        // onAdLoaded fires only after the ad, extra and price are stored, so a
                        // listener can read them at that point.
                        adListener.onAdLoaded();
                    }
                } else {
                    release();
                    // 报告加载错误
                    reportError(StringDecoder.decode(""));
                }
            }
        });
    }

    /**
     * 显示全屏视频广告。
     *
     * @param activity 当前活动上下文。
     */
    @Override
    public void showAd(Activity activity) {
        // If no ad is loaded, the ad is not enabled or the activity is null, nothing is shown and
        // no callback fires.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // 设置广告交互监听器
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    // 记录点击日志
                    AdLogger.logCallback(logTag, StringDecoder.decode(""));
                    if (adListener != null) {
                        // 触发点击回调
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    // 记录关闭页面日志
                    AdLogger.logCallback(logTag, StringDecoder.decode(""));
                    // Closing the page sends onRewardClose and then onAdClosed, in that order.
                    // Neither is sent when adListener is null.
                    if (adListener != null) {
                        // 触发页面关闭回调
                        adListener.onRewardClose();
                        // 触发关闭回调
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    // 记录跳过视频日志
                    AdLogger.logCallback(logTag, StringDecoder.decode(""));
                    if (adListener != null) {
                        // 触发跳过回调
                        adListener.onSkippedVideo();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    // 记录播放结束日志
                    AdLogger.logCallback(logTag, StringDecoder.decode(""));
                    if (adListener != null) {
                        // 触发播放结束回调
                        adListener.onVideoFinish();
                    }
                }

                // Playback errors are only logged and are not passed to adListener.
                @Override
                public void onVideoPlayError(int code, int extra) {
                    // 记录播放错误日志
                    AdLogger.logCallback(logTag, StringDecoder.decode("") + code + StringDecoder.decode("") + extra);
                }

                @Override
                public void onVideoPlayStart() {
                    // 记录播放开始日志
                    AdLogger.logCallback(logTag, StringDecoder.decode(""));
                    // The ad counts as shown when video playback starts, not when
                    // showFullScreenVideoAd is called.
                    if (adListener != null) {
                        // 触发播放开始回调
                        adListener.onAdShowed();
                    }
                }
            });

            // 配置视频播放参数
            KsVideoPlayConfig.Builder builderPlay = new KsVideoPlayConfig.Builder();
            // showLandscape(false) requests portrait playback.
            KsVideoPlayConfig videoPlayConfig = builderPlay.showLandscape(false).build();
            // 设置视频声音模式：0 不设置，1 静音，其他值开启声音
            if (videoSoundMode != 0) {
                videoPlayConfig.setVideoSoundEnable(videoSoundMode != 1);
            }
            // 显示全屏视频广告
            fullScreenVideoAd.showFullScreenVideoAd(activity, videoPlayConfig);
        }
    }

    /**
     * 加载全屏视频广告。
     */
    @Override
    public void loadAd() {
        // The load is deferred until runIfSdkReady runs the callback, so loadFullScreenAd never
        // runs directly from here.
        runIfSdkReady(() -> {
            loadFullScreenAd();
        });
    }

    /**
     * 通过反射获取快手 SDK 广告信息。
     *
     * @return 快手 SDK 广告信息对象。
     */
    @Override
    public Object getRawJson() throws Throwable {
        // If no ad has loaded yet, fullScreenVideoAd is null and this line throws
        // NullPointerException. Reflection and cast failures also propagate through the declared
        // Throwable.
        Class<?> fullScreenVideoAdClass = fullScreenVideoAd.getClass();
        // getDeclaredField searches only the ad's runtime class, not its superclasses.
        Field field = fullScreenVideoAdClass.getDeclaredField(StringDecoder.decode(""));
        // setAccessible is needed so that a non-public field can still be read.
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(fullScreenVideoAd);
        return adInfo;
    }

    /**
     * 获取广告类型。
     *
     * @return 广告类型。
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    /**
     * 判断是否竞价广告。
     *
     * @return 是否竞价广告。
     */
    @Override
    public boolean isBidding() {
        // Always true, so this adapter is always treated as a bidding source.
        return true;
    }
}

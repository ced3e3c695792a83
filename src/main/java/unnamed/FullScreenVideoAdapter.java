/*
 * Adapts one full-screen video placement of the openadsdk library to the inherited
 * BiddingAdController contract. loadAd builds an AdSlot from the inherited codeId and bidId and
 * starts an asynchronous load. The load callback caches the returned ad in fullScreenVideoAd and
 * builds interactionListener, which forwards show, click, close, completion and skip events to the
 * inherited adListener and to AdReportManager. showAd reads that shared state, so it displays
 * nothing until a load has succeeded. The static accessors let the nested anonymous listeners read
 * inherited fields or call inherited methods through an explicit adapter reference.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 穿山甲全屏视频广告适配器。
 */
public class FullScreenVideoAdapter extends BiddingAdController {

    /**
     * 全屏视频广告对象。
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * 广告交互监听器。
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * All arguments go straight to the superclass and nothing is stored here, so fullScreenVideoAd
     * and interactionListener stay null until a load succeeds.
     */
    public FullScreenVideoAdapter(Context context, AdConfig2 adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, AdConfig adInfo, String placementId) {
        super(context, adConfig, positionConfigItem, listener, adInfo, placementId);
    }

    // 以下静态方法供匿名内部类读取父类字段或调用父类方法。

    public static AdListener2 getAdCallback(FullScreenVideoAdapter adapter) {
        // Returns the inherited adListener as it stands, null included. It reads the same field as
        // every other accessor in this file that returns an AdListener2, so a null check through
        // one of them guards a call through another.
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        // The elapsed time around the read is printed only when it exceeds the threshold. This
        // never changes the returned value, and the same pattern wraps every method here.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Reads the inherited positionId. getDisplayKey and getBiddingKey read the same field, so the
     * load, error and show logs all carry one position value.
     */
    public static String getDescription(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String value = adapter.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760528L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns the inherited adInfo without any null handling. onAdShow checks this value before
     * calling getSourceName through getSourceInfo, which reads the same field.
     */
    public static AdConfig getAdSourceInfo(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdConfig info = adapter.adInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return info;
    }

    /**
     * Same adListener read as getAdCallback. onSkippedVideo uses it only as the null guard before
     * calling through getRewardCallback.
     */
    public static AdListener2 getSkipCallback(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Runs the inherited handleLoadError. onError calls it before reportLoadFailure, so that
     * handling happens ahead of the failure callback.
     */
    public static void reloadAd(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.handleLoadError();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760528L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the inherited logTag. onError uses it as the log tag, and the other logTag accessors
     * give every log line of this adapter that same tag.
     */
    public static String getPlacementName(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String value = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760528L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Reads the inherited codeId, the same value buildAdSlot3 puts in the request, so the success
     * log names the slot that was loaded.
     */
    public static String getCodeId(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String value = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760528L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Another adListener read. onAdClose checks it before calling onComplete and onAdClosed on
     * that same object.
     */
    public static AdListener2 getShowCallback(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * logTag again, used as the tag of the skip log in onSkippedVideo.
     */
    public static String getPlacementTag(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String value = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * codeId again, appended to the show log in onAdShow after the position id.
     */
    public static String getSlotCodeId(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String value = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * logTag again, used only by the no-argument onFullScreenVideoCached log.
     */
    public static String getPlacementLabel(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String value = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * adListener again, the null guard in onVideoComplete before the listener's own
     * onVideoComplete is called.
     */
    public static AdListener2 getCloseCallback(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * adListener again; onVideoComplete calls through it once getCloseCallback has shown it is
     * non-null.
     */
    public static AdListener2 getVideoCallback(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * logTag again, the tag of the video-complete log.
     */
    public static String getRewardName(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String value = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * logTag again, the tag of the load-success log in onFullScreenVideoAdLoad.
     */
    public static String getRewardKey(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String value = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760528L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * adListener again, the null guard in onAdShow before onAdShow is forwarded.
     */
    public static AdListener2 getErrorCallback(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * adListener again. It is checked last in the load-success path, after the ad and its
     * interaction listener are in place.
     */
    public static AdListener2 getLoadCallback(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * adListener again, the null guard in onAdVideoBarClick.
     */
    public static AdListener2 getClickCallback(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * logTag again, the tag of the show log.
     */
    public static String getAdTitle(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String value = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760528L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * adListener again. onAdClose calls onComplete through it before onAdClosed.
     */
    public static AdListener2 getCompleteCallback(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * logTag again, the tag of the close log.
     */
    public static String getSkipMessage(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String value = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * adListener again; skip events reach the caller through this read.
     */
    public static AdListener2 getRewardCallback(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * adListener again; click events are forwarded through it as onAdClicked.
     */
    public static AdListener2 getBidCallback(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * positionId again, the first value in the show log.
     */
    public static String getDisplayKey(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String value = adapter.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * logTag again, the tag of the click log.
     */
    public static String getDisplayTag(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String value = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * codeId again, added to the error log after the position id and before the SDK error code.
     */
    public static String getCodeIdTag(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String value = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760528L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns the inherited application. onVideoComplete uses it to get the AdReportManager
     * instance.
     */
    public static Application getApplication(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        Application app = adapter.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return app;
    }

    /**
     * adListener again. onAdClosed is the second call made on it in onAdClose.
     */
    public static AdListener2 getDisplayCallback(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * positionId again, used in the load-success log.
     */
    public static String getBiddingKey(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String value = adapter.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760528L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * adListener again, the object onAdShow is forwarded to.
     */
    public static AdListener2 getAdCloseCallback(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * application again; onAdShow gets its AdReportManager instance through this accessor rather
     * than getApplication.
     */
    public static Application getAppContext(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        Application app = adapter.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return app;
    }

    /**
     * adInfo again. It is read only after getAdSourceInfo has shown it is non-null, so
     * getSourceName is not called on null here.
     */
    public static AdConfig getSourceInfo(FullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdConfig info = adapter.adInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return info;
    }

    /**
     * Hands the message to the inherited onLoadFailed. onError builds that message from the SDK
     * error code followed by its message.
     */
    public static void reportLoadFailure(FullScreenVideoAdapter adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760528L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 显示广告。
     * @param activity 宿主 Activity，需先通过 loadAd() 完成全屏视频广告加载。
     */
    @Override
    public void showAd(Activity activity) {
        // The guard below needs both a loaded ad and an Activity. If either is missing, the call
        // returns silently with no callback, so a caller gets no error for showing too early.
        long startTime = System.currentTimeMillis();
        // 广告未加载或 Activity 为空时不展示
        if (fullScreenVideoAd != null && activity != null) {
            // 1. 绑定下载监听
            fullScreenVideoAd.setDownloadListener(new AppDownloadListener());

            // 2. 绑定全屏视频交互监听（需在 show 前注册）
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

            // 3. 真正展示广告
            fullScreenVideoAd.showFullScreenVideoAd(
                    activity,
                    TTAdConstant.RitScenes.GAME_GIFT_BONUS, // RIT 场景
                    null                       // Bundle 透传参数
            );
        }
        // A new AppDownloadListener replaces the one set at load time, and interactionListener is
        // the same instance already registered in the load callback. Registering it again before
        // the show keeps events routed even if the ad's listener was changed since the load.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 加载广告请求。
     */
    @Override
    public void loadAd() {
        // Each call builds a fresh AdSlot and a fresh callback object, and the result arrives
        // later through one of the callback methods. Repeated calls can therefore replace
        // fullScreenVideoAd with whichever ad loads last.
        long startTime = System.currentTimeMillis();
        // 构建广告请求参数
        AdSlot adSlot = buildAdSlot3();
        // 调用穿山甲 SDK 发起全屏视频加载请求
        createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Inside this anonymous class an unqualified toString() is the listener's own, so
                // the log starts with the listener's identity rather than the adapter's. The error
                // code and message from the SDK are appended after the position id and code id.
                long startTime = System.currentTimeMillis();
                // 记录错误日志
                AdLogger.logError(getPlacementName(FullScreenVideoAdapter.this),
                        toString() + StringDecoder.decode("") + getDescription(FullScreenVideoAdapter.this) + StringDecoder.decode("") + getCodeIdTag(FullScreenVideoAdapter.this) + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                // This runs before reportLoadFailure, so the inherited load-error handling always
                // precedes the caller's failure notice.
                reloadAd(FullScreenVideoAdapter.this);
                // 通知调用方加载失败
                reportLoadFailure(FullScreenVideoAdapter.this, code + StringDecoder.decode("") + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715069760515L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Order matters in this method. The ad is stored first, because
                // applyExtrasFromMap, the download listener and the interaction listener all use
                // fullScreenVideoAd, and the caller's onAdLoaded fires last, once all of them are
                // in place.
                long startTime = System.currentTimeMillis();
                // 记录成功加载信息
                AdLogger.logInfo(getRewardKey(FullScreenVideoAdapter.this),
                        toString() + StringDecoder.decode("") + getBiddingKey(FullScreenVideoAdapter.this) + StringDecoder.decode("") + getCodeId(FullScreenVideoAdapter.this));
                // 缓存广告对象
                fullScreenVideoAd = ad;

                // 将 mediaExtraInfo 交给父类处理
                applyExtrasFromMap(fullScreenVideoAd.getMediaExtraInfo());

                // 设置下载监听
                fullScreenVideoAd.setDownloadListener(new AppDownloadListener());

                // 初始化广告交互监听（展示、点击、关闭等回调）
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // Every event method below reads adapter state through the static accessors at
                    // the moment the event fires, not when the listener was built.
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        // 广告真正展示时机
                        AdLogger.logInfo(getAdTitle(FullScreenVideoAdapter.this),
                                StringDecoder.decode("") + getDisplayKey(FullScreenVideoAdapter.this) + StringDecoder.decode("") + getSlotCodeId(FullScreenVideoAdapter.this));
                        // The caller is told only when adListener is non-null, but the
                        // AdReportManager report after it runs either way. When adInfo is null,
                        // the report gets an empty source name instead of calling getSourceName.
                        if (getErrorCallback(FullScreenVideoAdapter.this) != null) {
                            getAdCloseCallback(FullScreenVideoAdapter.this).onAdShow();
                        }
                        // 上报广告展示事件至内部统计（此处传入源标识）
                        AdReportManager.getInstance(getAppContext(FullScreenVideoAdapter.this)).report(getAdSourceInfo(FullScreenVideoAdapter.this) != null ? getSourceInfo(FullScreenVideoAdapter.this).getSourceName() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715069760538L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    // A click is logged and forwarded as onAdClicked. Nothing is sent to
                    // AdReportManager for clicks.
                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        // 用户点击广告区域
                        AdLogger.logInfo(getDisplayTag(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                        if (getClickCallback(FullScreenVideoAdapter.this) != null) {
                            getBidCallback(FullScreenVideoAdapter.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715069760538L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    // Closing always sends onComplete and then onAdClosed to the same listener,
                    // whether the video finished or was skipped.
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        // 广告关闭
                        AdLogger.logInfo(getSkipMessage(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                        // One null check covers both calls because getShowCallback,
                        // getCompleteCallback and getDisplayCallback all read the same adListener
                        // field.
                        if (getShowCallback(FullScreenVideoAdapter.this) != null) {
                            getCompleteCallback(FullScreenVideoAdapter.this).onComplete();
                            getDisplayCallback(FullScreenVideoAdapter.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715069760538L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    // The listener is told only if present, but AdReportManager.onVideoComplete
                    // runs even when adListener is null.
                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        // 视频播放完毕
                        AdLogger.logInfo(getRewardName(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                        if (getCloseCallback(FullScreenVideoAdapter.this) != null) {
                            getVideoCallback(FullScreenVideoAdapter.this).onVideoComplete();
                        }
                        // 通知报表模块视频完成
                        AdReportManager.getInstance(getApplication(FullScreenVideoAdapter.this)).onVideoComplete();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715069760538L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    // A skip is logged and forwarded as onSkippedVideo only. It is not reported to
                    // AdReportManager, and the later onAdClose still sends onComplete.
                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        // 用户点击跳过
                        AdLogger.logInfo(getPlacementTag(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                        if (getSkipCallback(FullScreenVideoAdapter.this) != null) {
                            getRewardCallback(FullScreenVideoAdapter.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715069760538L) {
                            System.out.println(elapsed + "");
                        }
                    }
                };

                // 绑定交互监听
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                // 告知外部广告加载成功
                if (getLoadCallback(FullScreenVideoAdapter.this) != null) {
                    // A caller that calls showAd from inside onAdLoaded finds fullScreenVideoAd
                    // and its listener already set, so the show goes ahead.
                    getAdCallback(FullScreenVideoAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715069760515L) {
                    System.out.println(elapsed + "");
                }
            }

            // Only logs, using the listener's own toString as the prefix. No state changes and no
            // caller callback.
            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                // 缓存完成，记录日志
                AdLogger.logInfo(getPlacementLabel(FullScreenVideoAdapter.this), toString() + StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715069760515L) {
                    System.out.println(elapsed + "");
                }
            }

            // The ad passed in is ignored. fullScreenVideoAd keeps the instance received in
            // onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd1) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715069760515L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        // Returns right after the request is issued; success or failure is known only through the
        // callbacks above.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 通过反射从广告对象中取出 JSON 数据。
     * @return 反射得到的 JSONObject
     * @throws Throwable 反射异常
     */
    @Override
    public Object getNativeAd() throws Throwable {
        // Walks three reflective steps: a field of the cached ad, a field of that value, then a
        // method call on it, with the result cast to JSONObject. Any exception from the reflection
        // or the cast goes to the caller through the throws clause, so callers must be ready for
        // it before a load has succeeded.
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get()).method(StringDecoder.decode("")).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return jsonObject;
    }

    /**
     * 获取广告 Token，用于竞价。
     * @return 竞价 Token
     */
    @Override
    public String getBidToken() {
        // The token comes from a freshly built slot, so it reflects the current codeId and bidId.
        // It does not depend on whether an ad is loaded.
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return biddingToken;
    }

    /**
     * 构建广告请求参数。
     * @return AdSlot
     */
    public final AdSlot buildAdSlot3() {
        // The request asks for a 500 by 500 express view, deep-link support and orientation 1. The
        // same builder serves both loadAd and getBidToken, so the two always describe the same
        // slot.
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(500.0F, 500.0F) // 期望视图大小
                .setSupportDeepLink(true).setOrientation(1);
        // TextUtils.isEmpty is true for null and for a zero-length string, so in both cases the
        // slot is built without withBid.
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }
        // The inherited hook gets the builder after the code id, size, deep link, orientation and
        // bid are set, and before build.
        applyExtraSlotConfig(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return adSlot;
    }

    /**
     * 适配器状态检测。
     * @return 始终 true
     */
    @Override
    public boolean isReady() {
        // Returns true without checking fullScreenVideoAd, so it says nothing about load state.
        // The null check in showAd is what actually stops an unloaded ad from showing.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * 广告源类型：激励视频。
     * @return AdSourceType.REWARD_VIDEO
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // A constant that reads no state, so it is the same before and after a load and for any
        // codeId.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760529L) {
            System.out.println(elapsed + "");
        }
        return type;
    }
}

// Stand-in for the GDT ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.qq.e.ads.interstitial2;

import adstandin.AdPlaceholder;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.a;

import java.util.Map;

/**
 * Load: on the main looper, received, video cached, then render success (only when the
 * listener's class declares onRenderSuccess, checked with com.qq.e.comm.util.a).
 * Show: a grey "Ad" placeholder over the activity's android.R.id.content, then opened, exposure,
 * the media listener's video events up to complete (when one is set), closed (placeholder removed).
 */
public class UnifiedInterstitialAD extends LiteAbstractAD {
    /** Fixed plain video length of the placeholder, in milliseconds. */
    static final long VIDEO_DURATION_MS = 15000L;

    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final Map<String, String> tags;
    private final String token;
    private VideoOption videoOption;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean loaded;
    private boolean shown;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> tags, String token) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
        this.tags = tags;
        this.token = token;
    }

    public void setVideoOption(VideoOption option) {
        this.videoOption = option;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        this.mediaListener = listener;
    }

    public void loadAD() {
        load();
    }

    public void loadFullScreenAD() {
        load();
    }

    public void show(Activity activity) {
        showPlaceholder(activity);
    }

    public void showFullScreenAD(Activity activity) {
        showPlaceholder(activity);
    }

    public void destroy() {
        destroyed = true;
    }

    private void load() {
        if (listener == null) {
            return;
        }
        AdPlaceholder.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                loaded = true;
                listener.onADReceive();
            }
        });
        AdPlaceholder.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    listener.onVideoCached();
                }
            }
        });
        AdPlaceholder.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && a.b(listener)) {
                    listener.onRenderSuccess();
                }
            }
        });
    }

    private void showPlaceholder(Activity host) {
        if (!loaded || shown || destroyed || listener == null) {
            return;
        }
        shown = true;
        AdPlaceholder.play(host != null ? host : activity, null, () -> {
            listener.onADOpened();
            listener.onADExposure();
        }, () -> {
            UnifiedInterstitialMediaListener media = mediaListener;
            if (media != null) {
                media.onVideoInit();
                media.onVideoLoading();
                media.onVideoReady(VIDEO_DURATION_MS);
                media.onVideoStart();
            }
        }, () -> {
            if (mediaListener != null) {
                mediaListener.onVideoComplete();
            }
        }, listener::onADClosed);
    }
}

// Stand-in for the GDT ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.qq.e.ads.rewardvideo;

import adstandin.AdPlaceholder;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;

import java.util.HashMap;

/**
 * Load: on the main looper, loaded then video cached. Show: a grey "Ad" placeholder over
 * android.R.id.content when the ad was made with an Activity (no view otherwise), then on the
 * main looper: show, expose, video complete, reward, close (placeholder removed).
 */
public class RewardVideoAD extends LiteAbstractAD {
    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private final boolean volumeOn;
    private final String token;
    private ServerSideVerificationOptions serverSideVerificationOptions;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.volumeOn = volumeOn;
        this.token = token;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.serverSideVerificationOptions = options;
    }

    public void loadAD() {
        if (listener == null) {
            return;
        }
        AdPlaceholder.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onADLoad();
            }
        });
        AdPlaceholder.post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoCached();
            }
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        if (!loaded || shown || listener == null) {
            return;
        }
        shown = true;
        AdPlaceholder.play(context instanceof Activity ? (Activity) context : null, null, () -> {
            listener.onADShow();
            listener.onADExpose();
        }, listener::onVideoComplete, () -> listener.onReward(new HashMap<String, Object>()), listener::onADClose);
    }
}

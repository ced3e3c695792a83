// Stand-in for the GDT ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.qq.e.ads.splash;

import adstandin.AdPlaceholder;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;

/**
 * fetchAdOnly: on the main looper, loaded. showAd: a grey "Ad" placeholder filling the container,
 * then on the main looper: present, exposure, a last tick (0 ms left), dismissed (placeholder removed).
 */
public class SplashAD extends LiteAbstractAD {
    /** How long a loaded placeholder stays valid, in milliseconds. */
    static final long VALID_FOR_MS = 30L * 60L * 1000L;

    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelay;
    private final String token;
    private boolean loaded;
    private boolean shown;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
        this.token = token;
    }

    public void fetchAdOnly() {
        if (listener == null) {
            return;
        }
        AdPlaceholder.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onADLoaded(SystemClock.elapsedRealtime() + VALID_FOR_MS);
            }
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || shown || container == null || listener == null) {
            return;
        }
        shown = true;
        final View placeholder = AdPlaceholder.showIn(container, null);
        AdPlaceholder.chain(() -> {
            listener.onADPresent();
            listener.onADExposure();
        }, () -> listener.onADTick(0L), () -> {
            AdPlaceholder.remove(placeholder);
            listener.onADDismissed();
        });
    }
}

// Stand-in for the GDT ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.qq.e.ads.splash;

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
        post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onADLoaded(SystemClock.elapsedRealtime() + VALID_FOR_MS);
            }
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || shown || container == null) {
            return;
        }
        shown = true;
        final View placeholder = showIn(container);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onADPresent();
                    listener.onADExposure();
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onADTick(0L);
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                detach(placeholder);
                if (listener != null) {
                    listener.onADDismissed();
                }
            }
        });
    }
}

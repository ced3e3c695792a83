// Stand-in for the Baidu ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.baidu.mobads.sdk.api;

import adstandin.AdPlaceholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;

/** A grey "Ad" view: render success, exposed once attached to a window, a tap is a click. */
final class PlaceholderExpressResponse implements ExpressResponse {

    private final Context context;
    private ExpressInteractionListener listener;
    private View view;
    private boolean exposed;
    private Activity activity;
    private String biddingWinPrice;
    private String biddingLossPrice;
    private HashMap<String, Object> biddingLossExtras;

    PlaceholderExpressResponse(Context context) {
        this.context = context;
    }

    @Override
    public String getECPMLevel() {
        return XAdNativeResponse.ECPM;
    }

    @Override
    public int getStyleType() {
        return XAdNativeResponse.STYLE;
    }

    @Override
    public boolean isAdAvailable() {
        return true;
    }

    @Override
    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void render() {
        // Render always succeeds, reporting width and height 0 rather than a measured size.
        AdPlaceholder.chain(() -> {
            View rendered = getExpressAdView();
            if (listener != null) {
                listener.onAdRenderSuccess(rendered, 0f, 0f);
            }
        });
    }

    @Override
    public View getExpressAdView() {
        if (view == null && context != null) {
            view = AdPlaceholder.newView(context, () -> {
                if (listener != null) {
                    listener.onAdClick();
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (exposed) {
                        return;
                    }
                    exposed = true;
                    AdPlaceholder.chain(() -> {
                        if (listener != null) {
                            listener.onAdExposed();
                        }
                    });
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    @Override
    public void bindInteractionActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void biddingSuccess(String ecpm) {
        // Bidding results are only stored; the real SDK reports them to its server.
        biddingWinPrice = ecpm;
    }

    @Override
    public void biddingFail(String winPrice, HashMap<String, Object> extras) {
        biddingLossPrice = winPrice;
        biddingLossExtras = extras;
    }
}

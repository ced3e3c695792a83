// Stand-in for the GDT ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

/**
 * The placeholder itself: grey background with an "Ad" label. render(): on the main looper,
 * render success; once attached to a window: exposure. It never closes by itself (an inline ad
 * is only closed by the user).
 */
public class NativeExpressADView extends FrameLayout implements IBidding {
    /** Fixed plain eCPM (cents) and eCPM level of the placeholder. */
    static final int ECPM = 0;
    static final String ECPM_LEVEL = "0";
    /** Padding around the label, in pixels. */
    static final int LABEL_PADDING_PX = 48;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final NativeExpressAD.NativeExpressADListener listener;
    private final ADSize adSize;
    private boolean exposed;
    private boolean destroyed;
    private Integer winPrice;
    private Double winPriceDouble;
    private Integer lossPrice;
    private Integer lossReason;
    private String lossAdnId;

    NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.adSize = adSize;
        this.listener = listener;
        setBackgroundColor(Color.GRAY);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        label.setPadding(LABEL_PADDING_PX, LABEL_PADDING_PX, LABEL_PADDING_PX, LABEL_PADDING_PX);
        addView(label, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getECPM() {
                return ECPM;
            }

            @Override
            public String getECPMLevel() {
                return ECPM_LEVEL;
            }
        };
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<String, Object>();
    }

    public void render() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onRenderSuccess(NativeExpressADView.this);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (exposed || destroyed) {
            return;
        }
        exposed = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onADExposure(NativeExpressADView.this);
                }
            }
        });
    }

    @Override
    public void sendWinNotification(int price) {
        winPrice = price;
    }

    @Override
    public void sendWinNotification(double price) {
        winPriceDouble = price;
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
        lossPrice = price;
        lossReason = reason;
        lossAdnId = adnId;
    }
}

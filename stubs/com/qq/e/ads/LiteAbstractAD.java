// Stand-in for the GDT ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.qq.e.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the stand-in ad objects: fixed eCPM, empty extra info, bidding notices only recorded,
 * plus the main-looper posting and grey "Ad" placeholder the subclasses use.
 */
public abstract class LiteAbstractAD implements IBidding {
    /** Fixed plain eCPM (cents) and eCPM level of every placeholder ad. */
    static final int ECPM = 0;
    static final String ECPM_LEVEL = "0";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Integer winPrice;
    private Double winPriceDouble;
    private Map<String, Object> winInfo;
    private Integer lossPrice;
    private Integer lossReason;
    private String lossAdnId;

    protected LiteAbstractAD() {
    }

    public int getECPM() {
        return ECPM;
    }

    public String getECPMLevel() {
        return ECPM_LEVEL;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<String, Object>();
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
    public void sendWinNotification(Map<String, Object> map) {
        winInfo = map;
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
        lossPrice = price;
        lossReason = reason;
        lossAdnId = adnId;
    }

    protected static void post(Runnable task) {
        MAIN.post(task);
    }

    /** A FrameLayout with a solid grey background and a centred "Ad" label. */
    protected static FrameLayout placeholder(Context context) {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(Color.GRAY);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        frame.addView(label, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    /** Adds a placeholder filling the container; returns it, or null without a container. */
    protected static View showIn(ViewGroup container) {
        if (container == null) {
            return null;
        }
        View view = placeholder(container.getContext());
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Adds a placeholder over the activity's android.R.id.content; returns it, or null. */
    protected static View showOverActivity(Activity activity) {
        if (activity == null) {
            return null;
        }
        View content = activity.findViewById(android.R.id.content);
        return content instanceof ViewGroup ? showIn((ViewGroup) content) : null;
    }

    protected static void detach(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}

// Stand-in for the Pangle ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.bytedance.sdk.openadsdk;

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

import java.util.HashMap;
import java.util.Map;

/** Package-private helpers shared by the stand-in ad objects: main-looper posting and the placeholder view. */
final class StandInAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    static void post(Runnable task) {
        MAIN.post(task);
    }

    static Map<String, Object> emptyExtraInfo() {
        return new HashMap<String, Object>();
    }

    /** A FrameLayout with a solid grey background and a centred "Ad" label. */
    static FrameLayout placeholder(Context context) {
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

    /** Adds the view filling the container; does nothing when the container is null. */
    static void addFilling(ViewGroup container, View view) {
        if (container == null || view == null) {
            return;
        }
        detach(view);
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Adds a placeholder over the activity's content view; returns it, or null when there is no content view. */
    static View showOverActivity(Activity activity) {
        if (activity == null) {
            return null;
        }
        View content = activity.findViewById(android.R.id.content);
        if (!(content instanceof ViewGroup)) {
            return null;
        }
        View view = placeholder(activity);
        addFilling((ViewGroup) content, view);
        return view;
    }

    static void detach(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}

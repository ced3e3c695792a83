// Stand-in for the Kuaishou ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.kwad.sdk.api;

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

/** Shared helpers of the stand-in: main-looper posting and the grey "Ad" placeholder view. */
final class KsPlaceholder {

    private KsPlaceholder() {
    }

    /** Runs the steps one after another, each in its own post on the main looper. */
    static void chain(Runnable... steps) {
        next(steps, 0);
    }

    private static void next(final Runnable[] steps, final int index) {
        if (index >= steps.length) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                steps[index].run();
                next(steps, index + 1);
            }
        });
    }

    /** A solid grey frame with a centred "Ad" label. */
    static FrameLayout newView(Context context, View.OnClickListener onTap) {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(Color.GRAY);
        TextView label = new TextView(context);
        label.setText("Ad");
        frame.addView(label, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (onTap != null) {
            frame.setClickable(true);
            frame.setOnClickListener(onTap);
        }
        return frame;
    }

    /** Adds a placeholder over the activity's content view; returns it (never null). */
    static View showOver(Activity activity, View.OnClickListener onTap) {
        FrameLayout view = newView(activity, onTap);
        View content = activity.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            ((ViewGroup) content).addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    static void remove(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}

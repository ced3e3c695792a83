// Shared by the ad SDK stand-ins in stubs/ (Baidu, Pangle, GDT, Kuaishou: services not served by Maven Central):
// the plain grey "Ad" placeholder and the main-looper posting their ads report their events with.
package adstandin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdPlaceholder {

    private AdPlaceholder() {
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Runs the steps one after another, each in its own post on the main looper. */
    public static void chain(Runnable... steps) {
        next(steps, 0);
    }

    private static void next(final Runnable[] steps, final int index) {
        if (index < steps.length) {
            post(() -> {
                steps[index].run();
                next(steps, index + 1);
            });
        }
    }

    /** A solid grey frame with a centred white "Ad" label; a tap runs onTap (if any). */
    public static FrameLayout newView(Context context, Runnable onTap) {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(Color.GRAY);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        frame.addView(label, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (onTap != null) {
            frame.setOnClickListener(v -> onTap.run());
        }
        return frame;
    }

    /** Adds the view filling the container (taken from its old parent first); nothing without a container. */
    public static void addFilling(ViewGroup container, View view) {
        if (container == null || view == null) {
            return;
        }
        remove(view);
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Adds a placeholder filling the container; returns it, or null without a container. */
    public static View showIn(ViewGroup container, Runnable onTap) {
        if (container == null) {
            return null;
        }
        View view = newView(container.getContext(), onTap);
        addFilling(container, view);
        return view;
    }

    /** Adds a placeholder over the activity's content view; returns it, or null. */
    public static View showOver(Activity activity, Runnable onTap) {
        View content = activity == null ? null : activity.findViewById(android.R.id.content);
        return content instanceof ViewGroup ? showIn((ViewGroup) content, onTap) : null;
    }

    /**
     * A full-screen ad: the placeholder over the activity (if any), then the steps in turn on the main looper;
     * the placeholder is taken away just before the last step (the close).
     */
    public static void play(Activity activity, Runnable onTap, Runnable... steps) {
        final View shown = showOver(activity, onTap);
        final Runnable close = steps[steps.length - 1];
        steps[steps.length - 1] = () -> {
            remove(shown);
            close.run();
        };
        chain(steps);
    }

    /** The activity behind a context, or null. */
    public static Activity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    public static void remove(View view) {
        ViewParent parent = view == null ? null : view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}

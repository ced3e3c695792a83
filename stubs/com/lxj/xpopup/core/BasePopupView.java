// Stand-in for XPopup (not served by Maven Central): only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * A popup is a full-size FrameLayout laid over the activity's content view (android.R.id.content).
 * The layout from getImplLayoutId() is inflated into a box inside it the first time it is shown;
 * onCreate() runs once, onShow() on every show(), onDismiss() on every dismiss().
 * Touching the area outside the box and the back key dismiss it as configured in popupInfo.
 *
 * The app overrides and calls some members under scrambled names; they are declared here too:
 * each one is either the implementation behind a plain member (dismiss, show) or a hook
 * called right next to the plain hook (onCreate, onShow, onDismiss, onBackPressed).
 */
public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    /** The view inflated from getImplLayoutId(). */
    protected View contentView;
    /** Where the content box sits: set by CenterPopupView / BottomPopupView; default fills the popup. */
    int contentGravity = Gravity.NO_GRAVITY;
    private FrameLayout box;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
    }

    /** The layout shown in the popup; 0 means none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Maximum width of the content in px; 0 or less means no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Called once, after the layout is inflated, before the first onShow(). */
    protected void onCreate() {
    }

    /** Called each time the popup has been added to the screen. */
    protected void onShow() {
    }

    /** Called each time the popup has been removed from the screen. */
    protected void onDismiss() {
    }

    /** Called after dismissal when popupInfo.isDestroyOnDismiss is set. */
    public void onDestroy() {
    }

    /** Back key: return true to consume it (the popup then stays). */
    protected boolean onBackPressed() {
        return false;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) return this;
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (host == null) host = (ViewGroup) activity.getWindow().getDecorView();
        boolean first = !created;
        if (first) buildContent();
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(this);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        host.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        setFocusableInTouchMode(true);
        requestFocus();
        if (first) {
            created = true;
            onCreate();
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        clearFocus();
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(this);
        onDismiss();
        doAfterDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            onDestroy();
            removeAllViews();
            box = null;
            contentView = null;
            created = false;
        }
    }

    /** Called after the popup is gone. */
    protected void doAfterDismiss() {
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                boolean consumed = onBackPressed();
                if (!consumed && popupInfo.dismissOnBackPressed) dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void buildContent() {
        box = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                int max = BasePopupView.this.getMaxWidth();
                if (max > 0) {
                    int mode = MeasureSpec.getMode(widthSpec);
                    int size = mode == MeasureSpec.UNSPECIFIED ? max : Math.min(max, MeasureSpec.getSize(widthSpec));
                    widthSpec = MeasureSpec.makeMeasureSpec(size, mode == MeasureSpec.EXACTLY ? mode : MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthSpec, heightSpec);
            }
        };
        box.setClickable(true); // touches on the content must not count as outside touches
        int w = contentGravity == Gravity.CENTER ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT;
        int h = contentGravity == Gravity.NO_GRAVITY ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        addView(box, new LayoutParams(w, h, contentGravity));
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            contentView = LayoutInflater.from(getContext()).inflate(layoutId, box, false);
            box.addView(contentView);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

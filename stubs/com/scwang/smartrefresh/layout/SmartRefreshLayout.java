// Stand-in for SmartRefreshLayout v1 (not served by Maven Central): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A FrameLayout around one content child. Pulling down while the content is at its top slides
 * the content (and the header above it) down; releasing past the header's height starts a
 * refresh, which calls the OnRefreshListener. finishRefresh() slides everything back.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final int headerHeight;
    private OnRefreshListener refreshListener;
    private RefreshHeader header;
    private boolean refreshing;
    private boolean dragging;
    private float downX;
    private float downY;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = Math.round(60 * getResources().getDisplayMetrics().density);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader newHeader) {
        if (header != null) removeView(header.getView());
        header = newHeader;
        View view = newHeader.getView();
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        moveContent(offset);
        return this;
    }

    /** Starts a refresh as if the user had pulled: shows the header and calls the listener. */
    public boolean autoRefresh() {
        if (refreshing) return false;
        refreshing = true;
        // This stub jumps the content straight to the header height and calls the listener
        // synchronously, unlike the library, whose autoRefresh animates the header into view
        // before refreshing.
        moveContent(headerHeight);
        if (header != null) header.onStateChanged(RefreshHeader.REFRESHING);
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (refreshing && header != null) header.onStateChanged(RefreshHeader.DONE);
        refreshing = false;
        // The content snaps back at once with no animation, unlike the library, which slides the
        // header closed after finishRefresh.
        moveContent(0);
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulling(ev);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulling(ev);
                if (dragging) {
                    moveContent(Math.max(0f, (ev.getY() - downY) / 2f));
                    if (header != null) {
                        header.onStateChanged(offset >= headerHeight ? RefreshHeader.RELEASE : RefreshHeader.PULLING);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= headerHeight) {
                        autoRefresh();
                    } else {
                        moveContent(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void startDragIfPulling(MotionEvent ev) {
        if (dragging || refreshing) return;
        float dy = ev.getY() - downY;
        View content = content();
        if (dy > touchSlop && dy > Math.abs(ev.getX() - downX) && (content == null
                || !canScrollUp(content, ev.getX() - content.getLeft() - content.getTranslationX(),
                        ev.getY() - content.getTop() - content.getTranslationY()))) {
            dragging = true;
            downY = ev.getY();
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null || child != header.getView()) return child;
        }
        return null;
    }

    private void moveContent(float newOffset) {
        offset = newOffset;
        View content = content();
        if (content != null) content.setTranslationY(newOffset);
        if (header != null) {
            View view = header.getView();
            view.setVisibility(newOffset > 0 ? VISIBLE : GONE);
            view.setTranslationY(newOffset - headerHeight);
        }
    }

    /** Whether the view under (x, y), or one of its parents up to v, can still scroll up. */
    private static boolean canScrollUp(View v, float x, float y) {
        if (v.canScrollVertically(-1)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View c = group.getChildAt(i);
                float cx = x + group.getScrollX() - c.getLeft() - c.getTranslationX();
                float cy = y + group.getScrollY() - c.getTop() - c.getTranslationY();
                if (c.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < c.getWidth() && cy < c.getHeight()) {
                    return canScrollUp(c, cx, cy);
                }
            }
        }
        return false;
    }
}

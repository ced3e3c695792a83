// Stand-in for SmartRefreshLayout v1 (not served by Maven Central): only the members this app calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** A text header: "Pull down to refresh", "Release to refresh", "Refreshing...", "Refresh complete". */
public class ClassicsHeader extends TextView implements RefreshHeader {
    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        onStateChanged(PULLING);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case RELEASE: setText("Release to refresh"); break;
            case REFRESHING: setText("Refreshing..."); break;
            case DONE: setText("Refresh complete"); break;
            default: setText("Pull down to refresh"); break;
        }
    }
}

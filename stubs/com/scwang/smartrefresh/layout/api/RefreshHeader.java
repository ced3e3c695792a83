// Stand-in for SmartRefreshLayout v1 (not served by Maven Central): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

/** A header view shown above the content while pulling / refreshing. */
public interface RefreshHeader {
    @NonNull
    View getView();

    /** State changes: PULLING (not far enough), RELEASE (far enough), REFRESHING, DONE. */
    void onStateChanged(int state);

    int PULLING = 0;
    int RELEASE = 1;
    int REFRESHING = 2;
    int DONE = 3;
}

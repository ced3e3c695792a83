/*
 * Contract for binding ad content into a ViewGroup, then attaching it.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface FeedViewBinder {

    void bindAd(Context context, ViewGroup viewGroup, String str);

    void attachTo(ViewGroup viewGroup);
}

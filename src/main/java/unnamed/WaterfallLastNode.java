/*
 * A node that shows the ad of the loader returned by peekNext, if that loader is ready. When none
 * is ready, showInActivity dispatches an AdError2 with code 503 instead of showing. Otherwise it
 * makes this node the loader's owner before calling show.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 瀑布流的末端节点: 展示本节点已加载好的广告
 */
public class WaterfallLastNode extends AdLoadController2 {

    public WaterfallLastNode(SessionConfig config) {
        super(config);
    }

    @Override
    public boolean isReadyToShow() {
        AdLoader next = peekNext();
        return next != null && next.isReady();
    }

    @Override
    public void showInActivity(Activity activity, int containerId) {
        AdLoader loader = peekNext();
        if (loader == null || !loader.isReady()) {
            dispatchEvent(new AdError2(503, StringDecoder.decode("")));
            return;
        }
        loader.setOwner(this);
        loader.show(activity, containerId, true);
    }
}

/*
 * Caps how many loaders run at once in one channel. addLoader only queues; startLoad first drops
 * loaders that have finished, then starts the given one if fewer than showCount are still running.
 * Both are synchronized on the instance.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 广告渠道实例: 同时在加载的加载器不超过 showCount 个
 */
public class AdInstanceImpl implements AdInstance {

    private final String adStyleId;
    private final List<AdLoader> loading = new ArrayList<>();
    private final List<AdLoader> queued = new ArrayList<>();
    /**
     * Defaults to one running loader; a value of zero or less makes startLoad refuse every loader.
     */
    private int showCount = 1;

    public AdInstanceImpl(String adStyleId) {
        this.adStyleId = adStyleId;
    }

    @Override
    public String getChannelName() {
        return adStyleId;
    }

    @Override
    public void setShowCount(int count) {
        this.showCount = count;
    }

    /** 排进来的加载器等 startLoad 时再开始; 阻塞式的排在最前 */
    @Override
    public synchronized void addLoader(AdLoader loader, boolean isBlock) {
        // Adding a loader that is already queued is ignored, so a blocking loader already in the
        // queue keeps its old place.
        if (!queued.contains(loader)) {
            if (isBlock) {
                queued.add(0, loader);
            } else {
                queued.add(loader);
            }
        }
    }

    @Override
    public synchronized boolean startLoad(AdLoader loader) {
        Iterator<AdLoader> it = loading.iterator();
        while (it.hasNext()) {
            // Example: showCount 2, A still loading, B finished: B is removed, size becomes 1, so
            // the new loader starts.
            if (!it.next().isLoading()) {
                it.remove();
            }
        }
        if (loading.size() >= showCount) {
            return false;
        }
        queued.remove(loader);
        loading.add(loader);
        loader.startLoad();
        return true;
    }
}

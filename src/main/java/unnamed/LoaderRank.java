/*
 * Natural order for sorting loaders: eCPM descending, then priority ascending, then identity hash
 * code, so distinct loaders with equal price and priority still get an order.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 加载器的排名: 价格高的在前, 同价时优先级数小的在前
 */
public class LoaderRank implements Comparable<LoaderRank> {

    public final AdLoader loader;

    public LoaderRank(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(LoaderRank other) {
        // Passing other first makes the higher eCPM sort earlier.
        int c = Double.compare(other.loader.getEcpm(), loader.getEcpm());
        if (c != 0) {
            return c;
        }
        c = Integer.compare(loader.getPriority(), other.loader.getPriority());
        if (c != 0) {
            return c;
        }
        return Integer.compare(System.identityHashCode(loader), System.identityHashCode(other.loader));
    }
}

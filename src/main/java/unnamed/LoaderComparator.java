/*
 * Accepts raw loaders or LoaderEntry records and unwraps both to loaders first; any other object
 * counts as null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/**
 * 给加载器 (或加载器记录) 排序: 空的排最后, 价格高的在前, 同价时优先级数小的在前
 */
public class LoaderComparator implements Comparator<Object> {

    @Override
    public int compare(Object a, Object b) {
        AdLoader la = unwrap(a);
        AdLoader lb = unwrap(b);
        if (la == null || lb == null) {
            // Two nulls compare equal, and a single null sorts after the other value.
            return la == lb ? 0 : (la == null ? 1 : -1);
        }
        // The arguments are swapped so that higher eCPM comes first.
        int c = Double.compare(lb.getEcpm(), la.getEcpm());
        return c != 0 ? c : Integer.compare(la.getPriority(), lb.getPriority());
    }

    private static AdLoader unwrap(Object o) {
        if (o instanceof LoaderEntry) {
            return ((LoaderEntry) o).loader;
        }
        return o instanceof AdLoader ? (AdLoader) o : null;
    }
}

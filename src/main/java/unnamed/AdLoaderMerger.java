/*
 * merge hands the replaced loader's owner to the fallback and links merged after it in both
 * directions; it does nothing when fallback is null or is the loader itself.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 用替补加载器换下当前加载器时, 让替补接管它在链里的位置, 再把候补接在后面
 */
public final class AdLoaderMerger {

    private AdLoaderMerger() {
    }

    public static void merge(AdLoader fallback, AdLoader loader, AdLoader merged) {
        if (fallback == null || fallback == loader) {
            return;
        }
        if (loader != null && loader.getOwner() != null) {
            fallback.setOwner(loader.getOwner());
        }
        if (merged != null && merged != fallback) {
            fallback.setNext(merged);
            merged.setPrev(fallback);
        }
    }
}

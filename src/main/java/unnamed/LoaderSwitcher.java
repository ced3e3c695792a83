/*
 * switchTo caches the replacement under the current loader's key in that loader's load manager. It
 * does nothing when there is no manager or no replacement, but the current loader itself must not
 * be null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 把广告位正在用的加载器换成另一个
 */
public final class LoaderSwitcher {

    private LoaderSwitcher() {
    }

    public static void switchTo(AdLoader loader, AdLoader replacement) {
        AdLoadManager2 manager = loader.getLoadManager();
        if (manager != null && replacement != null) {
            manager.cacheLoader(loader.getKey(), replacement);
        }
    }
}

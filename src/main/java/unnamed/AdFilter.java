/*
 * Static checks that only read a loader's own flags: matches is another name for shouldFilter
 * (isFiltered), and isTerminal is another name for isBlocked.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 加载器的过滤判断: 被过滤的不拿来展示 (要换一个), 被屏蔽的没有替补时整次展示失败
 */
public final class AdFilter {

    private AdFilter() {
    }

    public static boolean shouldFilter(AdLoader loader) {
        return loader.isFiltered();
    }

    public static boolean matches(AdLoader loader) {
        return shouldFilter(loader);
    }

    public static boolean isBlocked(AdLoader loader) {
        return loader.isBlocked();
    }

    public static boolean isTerminal(AdLoader loader) {
        return isBlocked(loader);
    }
}

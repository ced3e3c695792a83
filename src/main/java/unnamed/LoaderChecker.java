/*
 * A null loader counts as invalid, so callers need no separate null check.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 加载器是否已不能用 (被关闭、过期或被置为不可用)
 */
public final class LoaderChecker {

    private LoaderChecker() {
    }

    public static boolean isInvalid(AdLoader loader) {
        return loader == null || !loader.isValid();
    }
}

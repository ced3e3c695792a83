/*
 * Holds the best loader and the currently selected loader; both start as null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** 广告链的选择结果：最佳加载器与当前选中的加载器 */
public class AdEventStats {
    public AdLoader bestLoader;
    public AdLoader selectedLoader;
}

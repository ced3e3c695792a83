/*
 * Lets the host veto one position config item before it loads.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** 加载前的广告项过滤: true 表示这一项不加载 */
public interface AdItemFilter {
    boolean isFiltered(PositionConfigBean.PositionConfigItem item);
}

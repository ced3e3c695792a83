/*
 * Returns true, meaning skip, for a null item or one whose ad platform is null or empty; every
 * other item loads.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** 默认过滤: 没有配置广告平台的项不加载 */
public class DefaultAdItemFilter implements AdItemFilter {
    @Override
    public boolean isFiltered(PositionConfigBean.PositionConfigItem item) {
        return item == null || TextUtils.isEmpty(item.getAdPlatform());
    }
}

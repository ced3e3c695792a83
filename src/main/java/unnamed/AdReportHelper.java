/*
 * Immutable holder of one bottom-pool config item, set at construction and returned unchanged by
 * getResult; null is stored as given.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

/** 兜底广告池下发的广告位配置：AdLoadManager2 用它代替一次配置请求 */
public class AdReportHelper {
    private final BottomAdPoolConfig.BottomAdPoolConfigItem result;

    public AdReportHelper(BottomAdPoolConfig.BottomAdPoolConfigItem result) {
        this.result = result;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getResult() {
        return result;
    }
}

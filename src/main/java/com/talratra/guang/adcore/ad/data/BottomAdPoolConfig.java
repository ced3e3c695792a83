/*
 * Holds two lists of bottom pool entries, those that configured and those that did not. Both entry
 * kinds share every PositionConfigBean field plus errorMsg, and only the success kind adds
 * minCacheAdCount.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 兜底广告池配置: 配置成功的池 (含最少缓存数) 与配置失败的池
 */
public class BottomAdPoolConfig {

    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    public static class BottomAdPoolConfigItem extends PositionConfigBean {
        public String errorMsg;

        /** 配置成功的池条目（不是 ErrorPositionConfigItem） */
        public boolean isSuccess() {
            // Decided by runtime type, not by a stored flag, so a plain BottomAdPoolConfigItem
            // counts as success just like a SuccessPositionConfigItem.
            return !(this instanceof ErrorPositionConfigItem);
        }
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        public int minCacheAdCount;
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
    }
}

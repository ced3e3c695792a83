/*
 * Groups the high-value pool entries that configured and those that failed, plus the same two
 * lists for bottom pools, which reuse BottomAdPoolConfig's entry types. Each high-value entry adds
 * cache, step, duration and bid-floor fields to PositionConfigBean.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 高价值广告池配置 (服务端下发): 配置成功/失败的广告池, 以及兜底广告池
 */
public class HighEcpmPositionConfigBean {

    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** 一个广告池: 最少缓存数, 轮询步数与时长 (秒), 竞价底价 */
    public abstract static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minCacheCount;
        public int stepCount;
        public int minDuration;
        public int maxDuration;
        public double bidLimitEcpm;
        public String errorMsg;

        /**
         * Fixed per subclass rather than by type test: SuccessPositionConfigItem always answers
         * true and ErrorPositionConfigItem always false.
         */
        public abstract boolean isSuccess();
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
        @Override
        public boolean isSuccess() {
            return true;
        }
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
        @Override
        public boolean isSuccess() {
            return false;
        }
    }
}

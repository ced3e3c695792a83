package unnamed;

import java.util.List;

/** 广告策略数据: 暂停加载的广告位 */
public class AdStrategyModel {
    public List<String> blockedPositionIds;
}

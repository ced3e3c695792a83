package unnamed;

/** 广告位策略的存放处 (PositionConfigManager 持有) */
public class StrategyStore {
}

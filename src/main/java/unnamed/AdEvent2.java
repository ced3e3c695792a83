package unnamed;

/** 广告事件配置数据（PositionConfigCache 经 AdConfigManager2 存取） */
public class AdEvent2 {
    /** 其中的一条 */
    public static class Entry {
    }
}

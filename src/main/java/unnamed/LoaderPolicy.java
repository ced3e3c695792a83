/*
 * applyFilter does no filtering itself; it only hands the config to PositionConfigCache to be
 * saved.
 */
package unnamed;

/**
 * 服务端下发的全局广告配置生效: 保存下来, 各处按其中的广告位规则过滤加载器
 */
public final class LoaderPolicy {

    private LoaderPolicy() {
    }

    public static void applyFilter(AdConfig5 config) {
        PositionConfigCache.saveAdConfig(config);
    }
}

/*
 * Static lookup that turns the ad-type number reported by an AdLoader into the AdSourceType used
 * elsewhere.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 加载器的广告形式: 按广告位的广告类型 (编号与 BaiduAdLoader 的相同: 3 开屏, 6 全屏视频, 13 信息流, 14 插屏)
 */
public final class AdSourceResolver {

    private AdSourceResolver() {
    }

    /**
     * Any code outside 3, 6, 13 and 14, such as 5, falls to default and returns null, so callers
     * must check for null before using the type.
     */
    public static AdSourceType resolveType(AdLoader loader) {
        switch (loader.getAdType()) {
            case 3:
                return AdSourceType.SPLASH;
            case 6:
                return AdSourceType.FULL_VIDEO;
            case 13:
                return AdSourceType.FEED;
            case 14:
                return AdSourceType.INTERACTION;
            default:
                return null;
        }
    }
}

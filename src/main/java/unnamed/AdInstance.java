package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一种广告样式的加载渠道: 限制同时加载的加载器个数
 */
public interface AdInstance {

    String getChannelName();

    void setShowCount(int count);

    /** 排进本渠道 (isBlock: 阻塞式加载) */
    void addLoader(AdLoader loader, boolean isBlock);

    /** 渠道还有空位时开始加载, 返回是否已开始 */
    boolean startLoad(AdLoader loader);
}

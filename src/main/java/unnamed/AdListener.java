/*
 * Routes both load failures and report calls into onAdFailed with the error's message; a null
 * error still triggers onAdFailed, with a decoded message instead.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告位事件监听的基类: 加载开始、加载失败 (带错误), 链上报告的错误都当作加载失败
 */
public abstract class AdListener implements AdEventListener {

    /** 开始展示某个加载器的广告 */
    public void onAdStart(AdLoader loader) {
    }

    public void onLoadFailed(AdError2 error) {
        onAdFailed(error != null ? error.getErrorMsg() : StringDecoder.decode(""));
    }

    @Override
    public void report(AdError2 error) {
        onLoadFailed(error);
    }
}

package unnamed;

import android.view.ViewGroup;

/**
 * 广告容器: 广告展示在哪个 ViewGroup 里 (开屏、信息流、横幅); 插屏/激励视频不需要容器
 */
public class AdConfig {

    private ViewGroup container;

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }
}

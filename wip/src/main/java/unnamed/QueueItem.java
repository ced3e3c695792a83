package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** AdLoadManager 的加载队列项：加载器、优先级和是否已开始 */
public class QueueItem {
    public AdLoader loader;
    public int level;
    public boolean started;

    public QueueItem(AdLoader loader, int level) {
        this.loader = loader;
        this.level = level;
    }
}

/*
 * loader and level are mutable public fields, while started is a final AtomicBoolean that starts
 * false.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/** AdLoadManager 的加载队列项：加载器、优先级和是否已开始 */
public class QueueItem {
    public AdLoader loader;
    public int level;
    public final AtomicBoolean started = new AtomicBoolean();

    public QueueItem(AdLoader loader, int level) {
        this.loader = loader;
        this.level = level;
    }
}

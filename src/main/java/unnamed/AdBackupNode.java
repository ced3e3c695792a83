/*
 * A DelayedLoader that is also given an elapsed time and a PositionConfigBean.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 接在链头后的备用节点: 链头处理器向服务端要到新的广告位配置后, 由它按配置建加载器
 */
public interface AdBackupNode extends DelayedLoader {

    /** 要配置花的时间 (毫秒) */
    void setElapsed(long elapsed);

    void onBackupConfig(PositionConfigBean bean);
}

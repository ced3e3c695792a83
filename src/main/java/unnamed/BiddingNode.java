/*
 * A WaterfallNode subtype that passes session and position configuration unchanged to
 * WaterfallNode.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 竞价节点: 广告源来自链头处理器要到的新配置
 */
public class BiddingNode extends WaterfallNode {

    public BiddingNode(SessionConfig config, PositionConfigBean positionConfig) {
        super(config, positionConfig);
    }
}

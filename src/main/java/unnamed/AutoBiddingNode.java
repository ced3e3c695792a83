/*
 * A BiddingNode subtype that passes its session and position configuration straight to
 * BiddingNode.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 智能策略的竞价节点
 */
public class AutoBiddingNode extends BiddingNode {

    public AutoBiddingNode(SessionConfig config, PositionConfigBean positionConfig) {
        super(config, positionConfig);
    }
}

/*
 * A WaterfallNode subtype that passes its session and position configuration straight to
 * WaterfallNode.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 智能策略的瀑布流节点
 */
public class AutoWaterfallNode extends WaterfallNode {

    public AutoWaterfallNode(SessionConfig config, PositionConfigBean positionConfig) {
        super(config, positionConfig);
    }
}

/*
 * A chain head that passes CHAIN_WATERFALL to AdChainHead along with the session config.
 */
package unnamed;

/**
 * 瀑布流链头: 按优先级依次加载第一阶段的广告源
 */
public class WaterfallChainHead extends AdChainHead {

    public WaterfallChainHead(SessionConfig config) {
        super(config, CHAIN_WATERFALL);
    }
}

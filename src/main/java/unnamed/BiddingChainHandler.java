/*
 * A WaterfallChainHandler subtype that only forwards its AdChainHead to the superclass
 * constructor.
 */
package unnamed;

/**
 * 智能策略链头的处理器: 同 WaterfallChainHandler, 向服务端要新的广告位配置交给备用节点
 */
public class BiddingChainHandler extends WaterfallChainHandler {

    public BiddingChainHandler(AdChainHead context) {
        super(context);
    }
}

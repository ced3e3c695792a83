/*
 * AdChainHead created with CHAIN_BIDDING and the given session configuration.
 */
package unnamed;

/**
 * 竞价链头: 第一阶段的广告源同时加载, 按出价选
 */
public class BiddingChainHead extends AdChainHead {

    public BiddingChainHead(SessionConfig config) {
        super(config, CHAIN_BIDDING);
    }
}

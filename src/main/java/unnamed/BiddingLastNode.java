/*
 * A WaterfallLastNode subtype that only forwards its session configuration.
 */
package unnamed;

/**
 * 竞价的末端节点
 */
public class BiddingLastNode extends WaterfallLastNode {

    public BiddingLastNode(SessionConfig config) {
        super(config);
    }
}

/*
 * Abstract AdChain for an ad slot, holding a defaultEvent field for subclasses.
 */
package unnamed;

/**
 * 广告位 (一条加载链的外层); 链上算出的默认结果记在 defaultEvent
 */
public abstract class BaseAdSlot extends AdChain {

    public AdResultFactory.AdEvent defaultEvent;

    protected BaseAdSlot(SessionConfig config) {
        super(config);
    }
}

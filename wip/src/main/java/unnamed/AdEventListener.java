package unnamed;

/**
 * 广告源事件监听 (AdListener2 的另一个名字)
 */
public interface AdEventListener extends AdEventSink {
}

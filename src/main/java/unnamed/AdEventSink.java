package unnamed;

/**
 * 广告源事件的接收方 (AdListener2 的另一个名字)
 */
public interface AdEventSink extends AdListener2 {
}

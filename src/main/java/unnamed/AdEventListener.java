package unnamed;

/**
 * 广告位的事件监听: 加载器把事件交给它, 广告链也向它报告错误
 */
public interface AdEventListener extends AdEventSink, AdEventReporter {
}

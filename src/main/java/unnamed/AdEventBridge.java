package unnamed;

/** AdLoadManager2 持有的事件桥（调用处只声明了字段） */
public interface AdEventBridge {
}

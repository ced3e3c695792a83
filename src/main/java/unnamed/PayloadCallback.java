package unnamed;

/** AdLoadManager2 持有的数据回调（调用处只声明了字段） */
public interface PayloadCallback {
}

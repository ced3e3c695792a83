package unnamed;

/**
 * 宿主提供的数据加载: 拿到账号状态结果后补充加载, 完成时告知是否就绪
 */
public interface AdDataSupplier {

    /** 加载完成: ready 表示数据已就绪 */
    interface ResultCallback {
        void onResult(boolean ready);
    }

    void load(ResultBean result, ResultCallback callback);
}

package unnamed;

/** 一次操作的结果: 成功与否, 失败时的说明 */
public interface AdCallback4 {
    void onResult(boolean success, String message);
}

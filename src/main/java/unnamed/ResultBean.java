package unnamed;

/**
 * 状态接口的结果: status 200 成功, -1 无网络, -2 已停止, 500 请求失败
 */
public class ResultBean {

    public int status;
    public String token;
    public boolean hasToken;
    public int level;
    public boolean cached;
    public boolean ready;
    /** 请求耗时 (毫秒) */
    public long duration;

    /** 本地兜底的结果, 不是服务端给出的 */
    public boolean fallback;

    public boolean isFallback() {
        return fallback;
    }
}

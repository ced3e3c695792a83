/*
 * Receives one Response2 per request, the same type that ConfigParser.parseResponse returns.
 */
package unnamed;

/** 账号状态配置的结果 */
public interface ConfigListener {
    void onResult(Response2 config);
}

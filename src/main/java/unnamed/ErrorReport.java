/*
 * Two public mutable string fields, null until set.
 */
package unnamed;

/** 配置请求失败的上报内容 */
public class ErrorReport {
    public String errorSource;
    public String errorMessage;
}

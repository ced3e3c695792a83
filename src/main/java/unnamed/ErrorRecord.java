/*
 * Three public mutable fields, each null until assigned.
 */
package unnamed;

/** 缓存配置解析失败的上报内容 */
public class ErrorRecord {
    public String key;
    public String content;
    public String desc;
}

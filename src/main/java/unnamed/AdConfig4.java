package unnamed;

/**
 * 一个广告平台的登记 (各 *SourceInitializer 填写, AdSourceManager2.registerConfig 按 key 保存):
 * 平台 key、appId、SDK 初始化类、广告加载类、广告源类型, 以及平台编码/名称
 */
public class AdConfig4 {
    public String key;
    public String appId;
    public Class<?> sdkClass;
    public Class<?> loaderClass;
    public int sourceType;
    public int targetCode;
    public String targetName;
}

/*
 * Factory that returns an AdInstance for a given ad style id.
 */
package unnamed;

/**
 * 按广告样式创建广告渠道实例
 */
public interface AdCreator {

    AdInstance createAd(String adStyleId);
}

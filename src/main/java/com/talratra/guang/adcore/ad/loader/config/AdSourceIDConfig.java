/*
 * Plain mutable holder for one platform's account keys and bid type, with public unvalidated
 * fields.
 */
package com.talratra.guang.adcore.ad.loader.config;

/**
 * 一个广告平台的账号配置 (服务端下发): 平台, appId/appKey/appSecret, 竞价方式
 */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public int bidType;
}

package com.talratra.guang.adcore.ad.loader.config;

/**
 * 产品广告位 ID 到广告位 ID 的映射 (服务端下发)
 */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}

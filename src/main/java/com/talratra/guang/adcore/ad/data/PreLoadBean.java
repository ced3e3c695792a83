/*
 * Public fields only: an int queue size and a list of positions, each an adPosId with a vAdPosId.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 预加载配置 (服务端下发): 要预加载的广告位与加载队列长度
 */
public class PreLoadBean {

    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}

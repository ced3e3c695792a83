package com.talratra.guang.adcore.global;

/**
 * 广告形式: 信息流, 插屏, 激励视频, 全屏视频, 开屏
 */
public enum AdSourceType {
    FEED,
    INTERACTION,
    REWARD_VIDEO,
    FULL_VIDEO,
    SPLASH
}

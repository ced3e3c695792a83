/*
 * Lists the ad platforms this code knows. Each constant pairs a fixed integer code with a display
 * name that is computed once, when the enum initializes, by calling StringDecoder.decode. Callers
 * read both values through the two getters.
 */
package com.talratra.guang.adcore.ad.loader;

import unnamed.StringDecoder;

/**
 * 广告平台 (SDK) 及其编码、名称
 */
public enum AdVersion {
    /**
     * Each code here equals ordinal() + 1. For example, CSJ is ordinal 0 with code 1 and ZJ is
     * ordinal 14 with code 15. Nothing in the enum enforces this, so inserting a constant would
     * break that match.
     */
    CSJ(1, StringDecoder.decode("")),
    GDT(2, StringDecoder.decode("")),
    KuaiShou(3, StringDecoder.decode("")),
    MOBVISTA(4, StringDecoder.decode("")),
    BAIDU(5, StringDecoder.decode("")),
    Sigmob(6, StringDecoder.decode("")),
    Vloveplay(7, StringDecoder.decode("")),
    MUSTANG(8, StringDecoder.decode("")),
    CSJMediation(9, StringDecoder.decode("")),
    TopOn(10, StringDecoder.decode("")),
    Bingomobi(11, StringDecoder.decode("")),
    OPPO(12, StringDecoder.decode("")),
    VIVO(13, StringDecoder.decode("")),
    TANX(14, StringDecoder.decode("")),
    ZJ(15, StringDecoder.decode(""));

    private final int targetCode;
    /**
     * Set once from StringDecoder.decode in the constructor and never reassigned.
     */
    private final String targetName;

    AdVersion(int targetCode, String targetName) {
        this.targetCode = targetCode;
        this.targetName = targetName;
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return targetName;
    }
}

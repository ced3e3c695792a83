/*
 * NULL is the type AdTag gives to splash and feed slots.
 */
package com.brimelor.base.ad

/**
 * 广告类型
 */
enum class AdType {
    NULL,
    INSERT,
    FULL,
    MOTIVATIONAL
}

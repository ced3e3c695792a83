/*
 * Plain two-value enum with no behaviour attached to either value.
 */
package com.brimelor.wallpaper.base

/**
 * 开发者主体类型
 */
enum class MainBodyType {
    COMPANY,
    PERSONAL
}

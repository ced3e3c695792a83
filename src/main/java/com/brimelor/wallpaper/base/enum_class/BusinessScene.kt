/*
 * Two-value flag with no attached data or behaviour.
 */
package com.brimelor.wallpaper.base.enum_class

/**
 * 业务场景: 普通制作或新手引导的首次制作
 */
enum class BusinessScene {
    COMMON,
    FIRST_MAKE_GUIDE
}

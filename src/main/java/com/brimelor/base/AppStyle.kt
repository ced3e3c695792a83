/*
 * Two-value switch with no data or behaviour attached.
 */
package com.brimelor.base

/**
 * 应用风格: 自然(风景)模式或完整模式
 */
enum class AppStyle {
    NATURAL_MODE,
    NO_NATURAL_MODE
}

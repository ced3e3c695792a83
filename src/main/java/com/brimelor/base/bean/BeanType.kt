/*
 * Holds a single constant, NONE, and nothing else.
 */
package com.brimelor.base.bean

/**
 * 数据条目的来源类别
 */
enum class BeanType {
    NONE
}

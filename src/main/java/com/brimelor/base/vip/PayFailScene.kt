/*
 * Holds one constant, so any scene value passed around is UNKNOWN.
 */
package com.brimelor.base.vip

/**
 * 支付失败的场景
 */
enum class PayFailScene {
    UNKNOWN
}

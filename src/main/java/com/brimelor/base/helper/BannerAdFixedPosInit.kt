/*
 * Supplies a banner ad position as a no-argument function that always returns -1.
 */
package com.brimelor.base.helper

object BannerAdFixedPosInit : () -> Int {
    override fun invoke() = -1
}

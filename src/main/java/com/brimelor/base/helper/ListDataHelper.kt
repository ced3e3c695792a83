/*
 * Inserts ad placeholders into pages of items, keeping position and the gap counter across calls
 * until reset(). Example with fixed 2 and n 3: items a..g become a, b, FIXED, c, d, e, N21, f, g,
 * since the fixed check runs before each item is added.
 */
package com.brimelor.base.helper

/**
 * 列表广告位: 分页数据里先在固定位置 (FixedAdPosInit, 合并后列表的下标) 插一个广告,
 * 之后每隔 N 个条目 (N21AdPosInit) 插一个; 位置小于 0 表示不插. 跨页累计, 刷新时 reset()
 */
class ListDataHelper(
    private val fixedPos: () -> Int = FixedAdPosInit,
    private val n21Pos: () -> Int = N21AdPosInit
) {
    enum class ListAdType {
        NULL,
        FIXED_AD,
        N21_AD
    }

    private var position = 0
    private var fixedDone = false
    private var sinceLastAd = 0

    fun reset() {
        position = 0
        fixedDone = false
        sinceLastAd = 0
    }

    /**
     * Both positions are read once per call, so a change applies from the next page; N21 counting
     * starts only after the fixed ad, or at once when fixed is negative.
     */
    fun <T> insertAdItems(list: List<T>, createAd: (ListAdType) -> T): MutableList<T> {
        val fixed = fixedPos()
        val n = n21Pos()
        val result = ArrayList<T>(list.size + 4)
        for (item in list) {
            if (!fixedDone && fixed >= 0 && position == fixed) {
                result.add(createAd(ListAdType.FIXED_AD))
                position++
                fixedDone = true
            }
            result.add(item)
            position++
            if (n > 0 && (fixedDone || fixed < 0)) {
                sinceLastAd++
                if (sinceLastAd == n) {
                    result.add(createAd(ListAdType.N21_AD))
                    position++
                    sinceLastAd = 0
                }
            }
        }
        return result
    }
}

/*
 * Picks 4:3 or 16:9, whichever is closer to the given sides, and scales the width by it.
 */
package unnamed

import kotlin.math.abs

/** 相机预览尺寸: 按宽高比在 4:3 与 16:9 中取最接近的, 得出预览高度 */
object AspectRatioUtils {
    private const val RATIO_4_3 = 4.0 / 3.0
    private const val RATIO_16_9 = 16.0 / 9.0

    /**
     * For example, 1080x1920 gives a ratio of about 1.78, nearer 16:9, so the result is 1920. A
     * tie picks 4:3, and a non-positive width returns height unchanged.
     */
    fun calculateHeight(width: Int, height: Int): Int {
        if (width <= 0) return height
        val ratio = maxOf(width, height).toDouble() / minOf(width, height)
        val target = if (abs(ratio - RATIO_4_3) <= abs(ratio - RATIO_16_9)) RATIO_4_3 else RATIO_16_9
        return (width * target).toInt()
    }
}

/*
 * Implementers supply the four steps, and the default execute calls them in order: background
 * first, delayed show last.
 */
package unnamed

/**
 * VIP状态弹窗的步骤: 背景视频、返回键、VIP日期、延迟播放
 */
interface Executable {
    fun execute() {
        playBackground()
        bindBackClick()
        observeVipDate()
        onShowDelayed()
    }

    fun playBackground()

    fun bindBackClick()

    fun observeVipDate()

    fun onShowDelayed()
}

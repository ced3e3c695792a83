/*
 * Results arrive one item at a time with its list position, and isOrigin marks a switch back to
 * the original picture.
 */
package unnamed

import com.dalritro.pipi.wallpaper.functions.cartoon_change.CartoonChangeBean

/**
 * 人像漫画执行页: 列表就绪、某项结果就绪 (或回到原图)、任务状态 (100 = 失败结束)
 */
interface ExecView {
    fun onTaskStatus(status: Int)

    fun onListLoaded(list: ArrayList<CartoonChangeBean>)

    fun onItemResult(item: CartoonChangeBean, position: Int, isOrigin: Boolean)
}

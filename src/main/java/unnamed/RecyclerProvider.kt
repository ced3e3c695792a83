package unnamed

import androidx.recyclerview.widget.RecyclerView

/** 列表曝光上报 (ListDataEventHelper) 的数据来源: 列表视图 与 某位置条目的 id */
interface RecyclerProvider {
    fun getRecyclerView(): RecyclerView?

    fun getItemId(position: Int): String?
}

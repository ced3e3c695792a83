package unnamed

/** EventBus: 我的脸列表变了 (refresh: 新加了一张, 列表页退出管理态) */
class PictureChangedEvent(private val refresh: Boolean = false) {
    fun shouldRefresh() = refresh
}

typealias PictureListChangeEvent = PictureChangedEvent

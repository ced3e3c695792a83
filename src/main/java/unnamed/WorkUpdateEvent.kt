package unnamed

/** EventBus: 结果页点了"换一个", 详情页回到素材列表 */
class WorkUpdateEvent

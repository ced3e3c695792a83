package unnamed

/** 服务端的广告开关变了 (EventBus) */
class AdStateEvent(val enabled: Boolean)

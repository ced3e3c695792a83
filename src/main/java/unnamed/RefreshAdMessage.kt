package unnamed

/**
 * EventBus 消息: 在最上层页面展示 22002 广告
 */
class RefreshAdMessage

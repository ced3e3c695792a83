package unnamed

/**
 * EventBus 消息: 主界面弹出新用户礼包 (giftType 1 用 44015 广告位, 其余用 44001)
 */
class NewUserGiftMessage(private val type: Int = 0) {
    fun giftType(): Int = type
}

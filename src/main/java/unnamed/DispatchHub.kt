/*
 * Holds the launch-type enum and two intent extra keys, decoded once when the object initializes.
 */
package unnamed

/**
 * 从桌面小组件拉起应用时要去的页面 (意图里的落地页类型与分类参数, LaunchNavigator 按它分发)
 */
object DispatchHub {

    enum class LaunchType { categoryPage, detailPage, myProductPage }

    @JvmField
    val KEY_LAUNCH_TYPE = StringDecoder.decode("")
    @JvmField
    val KEY_CATEGORY_CODE = StringDecoder.decode("")
}

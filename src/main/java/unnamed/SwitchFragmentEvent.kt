package unnamed

import com.brimelor.wallpaper.base.enum_class.FunctionScene

/**
 * EventBus 事件: 主界面切到名为 fragmentName 的 tab (首页时再选中 scene 对应的子页)
 */
class SwitchFragmentEvent(val fragmentName: String, val scene: FunctionScene = FunctionScene.UNKNOWN)

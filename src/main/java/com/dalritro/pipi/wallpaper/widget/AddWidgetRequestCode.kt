package com.dalritro.pipi.wallpaper.widget

/**
 * 请求添加桌面小组件的来源, code 随添加成功的回调带回 (AddWidgetReceiver)
 */
enum class AddWidgetRequestCode(val code: Int) {
    QUICK_ENTRY(1)
}

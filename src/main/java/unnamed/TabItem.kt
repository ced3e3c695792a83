package unnamed

/** 主界面 tab (TabProvider 的名字); 与 MainActivity 用的 FragmentState 是同一个类 */
typealias TabItem = FragmentState

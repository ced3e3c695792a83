/*
 * Every step defaults to a no-op, and execute does not call initData itself.
 */
package unnamed

/**
 * 弹窗的初始化步骤: initData 里调用 execute, 依次建视图、绑事件、拉数据
 */
interface DialogExecutor {
    fun execute() {
        initViews()
        initEvent()
        postData()
    }

    fun initViews() {}

    fun initEvent() {}

    fun initData() {}

    fun postData() {}
}

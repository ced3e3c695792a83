/*
 * Restores saved login info through UserManager, and does no other work.
 */
package unnamed

/** 启动前的准备: 取回上次保存的登录信息 */
object LaunchPreparer {
    fun prepare() {
        UserManager.loadLoginInfo()
    }
}

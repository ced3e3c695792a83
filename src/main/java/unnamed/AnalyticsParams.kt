/*
 * Turns a FunctionScene into its report value. Every method here delegates to fromScene, which
 * lowercases the enum constant name, so a constant named HOME_PAGE gives home_page.
 */
package unnamed

import com.brimelor.wallpaper.base.enum_class.FunctionScene

/**
 * 埋点参数: 功能场景的上报值
 */
object AnalyticsParams {
    /**
     * Kotlin's lowercase() uses the root locale, so the result does not change with device
     * language.
     */
    fun fromScene(scene: FunctionScene): String = scene.name.lowercase()

    fun sceneName(scene: FunctionScene): String = fromScene(scene)

    fun sceneKey(scene: FunctionScene): String = fromScene(scene)

    fun getSceneName(scene: FunctionScene): String = fromScene(scene)

    fun sceneToString(scene: FunctionScene): String = fromScene(scene)

    fun getSceneParam(scene: FunctionScene): String = fromScene(scene)

    fun functionScene2Entrance(scene: FunctionScene): String = fromScene(scene)
}

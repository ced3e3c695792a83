/*
 * Supplies the animators to run on a given target view.
 */
package unnamed

import android.animation.Animator
import android.view.View

interface AnimatorProvider {
    /**
     * 返回当前的Animator实现
     */
    fun createAnimators(target: View): Array<Animator>
}

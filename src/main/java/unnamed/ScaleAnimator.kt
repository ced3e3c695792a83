/*
 * Builds two animators that grow a view's horizontal and vertical scale from a starting factor to
 * full size with deceleration; the caller receives them unstarted and decides how to play them.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class ScaleAnimator @JvmOverloads constructor(private val from: Float = DEFAULT_FROM) : AnimatorProvider {
    companion object {
        private const val DEFAULT_FROM = 0.5f
    }

    override fun createAnimators(view: View): Array<Animator> {
        // With the default start of 0.5, each axis goes from half size to 1 over 300 ms, and each
        // animator gets its own interpolator instance.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", from, 1f)
        scaleX.duration = 300
        scaleX.interpolator = DecelerateInterpolator()

        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", from, 1f)
        scaleY.duration = 300
        scaleY.interpolator = DecelerateInterpolator()

        return arrayOf(scaleX, scaleY)
    }
}

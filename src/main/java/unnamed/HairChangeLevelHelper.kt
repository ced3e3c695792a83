/*
 * Restyles the hair-change screen of the given activity for one of three levels, and runs a
 * looping breathing scale on the clMake container. showLevel first hides both hint images. For
 * level 1, 2 or 3 it then swaps the backgrounds of the root, make button, border and level tabs,
 * sets the three level icons, and pulses the chosen icon while resetting the other two to scale 1.
 * Any other index changes nothing beyond hiding the hints. The only state kept is the breathing
 * animator: startBreathingAnimation cancels the old one before storing a new one, and
 * stopBreathingAnimation cancels it when the page is destroyed.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ppqmtx.magic.effect.R as EffectR
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.functions.hair_change.HairChangeExecAct

// 按等级切换界面样式，并提供呼吸动画
class HairChangeLevelHelper(var activity: HairChangeExecAct) {

    /**
     * Holds the running breathing animator so a restart or stop can cancel it; null until the
     * first start.
     */
    private var breathingAnimator: ValueAnimator? = null

    // 呼吸动画：循环缩放 clMake 到1.05倍再恢复
    fun startBreathingAnimation() {
        // Cancels any earlier animator so repeated starts never leave two loops scaling the same
        // view.
        breathingAnimator?.cancel()
        // Animates 100 to 105 and back to 100 so one cycle grows and then shrinks; the values are
        // divided by 100 below, giving scales from 1.0 to 1.05.
        val animator = ValueAnimator.ofFloat(100f, 105f, 100f).apply {
            addUpdateListener { valueAnimator ->
                val scale = valueAnimator.animatedValue as Float
                // Looks the container up on every frame instead of caching it; for example, an
                // animated value of 102.5 sets both axes to 1.025.
                activity.findViewById<ConstraintLayout>(R.id.clMake).also {
                    it.scaleX = scale / 100
                    it.scaleY = scale / 100
                }
            }
            // One full grow-and-shrink cycle lasts 1500 ms and repeats until the animator is
            // cancelled.
            duration = 1500
            repeatCount = ValueAnimator.INFINITE

        }
        breathingAnimator = animator
        animator.start()
    }

    // 页面销毁时停止呼吸动画
    fun stopBreathingAnimation() {
        // Does nothing when start was never called; the cancelled animator stays referenced until
        // the next start replaces it.
        breathingAnimator?.cancel()
    }

    // 放大当前图标，相邻图标恢复原始大小
    private fun pulseView(centerView: View, neighbor1: View, neighbor2: View) {
        // The centre view animates towards 1.2 times its size over 150 ms, while the neighbours
        // below snap straight back to 1 without animation.
        val scaleUp = centerView.animate().scaleXBy(1f).scaleYBy(1f).scaleX(1.2f).scaleY(1.2f)
        scaleUp.setDuration(150).start()
        neighbor1.scaleX = 1f
        neighbor1.scaleY = 1f
        neighbor2.scaleX = 1f
        neighbor2.scaleY = 1f
    }


    /**
     * Across the three cases the selected tab gets mipmap ch and the other two get ci, and each
     * level has its own root, button, border and icon drawables.
     */
    fun showLevel(selectIndex: Int) {
        activity.findViewById<ImageView>(R.id.imgHintLevel2).visibility = View.GONE
        activity.findViewById<ImageView>(R.id.imgHintLevel3).visibility = View.GONE
        when (selectIndex) {
            1 -> {
                // 1 级
                activity.findViewById<TextView>(R.id.tvDes).text = ya2.相相拍闪机相闪机("")
                activity.findViewById<ConstraintLayout>(R.id.rootView)
                    .setBackgroundResource(EffectR.mipmap.a)
                activity.findViewById<TextView>(R.id.tvMake)
                    .setBackgroundResource(EffectR.mipmap.w)
                activity.findViewById<ImageView>(R.id.imgBorder)
                    .setBackgroundResource(EffectR.mipmap.ei)
                activity.findViewById<TextView>(R.id.cbLevel1)
                    .setBackgroundResource(EffectR.mipmap.ch)
                activity.findViewById<TextView>(R.id.cbLevel2)
                    .setBackgroundResource(EffectR.mipmap.ci)
                activity.findViewById<TextView>(R.id.cbLevel3)
                    .setBackgroundResource(EffectR.mipmap.ci)
                activity.findViewById<ImageView>(R.id.imgLevel1)
                    .setImageResource(EffectR.mipmap.hh)
                activity.findViewById<ImageView>(R.id.imgLevel2)
                    .setImageResource(EffectR.mipmap.hk)
                activity.findViewById<ImageView>(R.id.imgLevel3)
                    .setImageResource(EffectR.mipmap.hm)

                // Argument order puts the selected icon first; the two icons after it are reset to
                // normal size.
                pulseView(
                    activity.findViewById<ImageView>(R.id.imgLevel1),
                    activity.findViewById<ImageView>(R.id.imgLevel2),
                    activity.findViewById<ImageView>(R.id.imgLevel3)
                )
            }

            2 -> {
                // 2 级
                activity.findViewById<TextView>(R.id.tvDes).text =
                    (try {
                        // Uses the first six digits of the current millisecond time as a prefix;
                        // substring(0, 6) would throw on a shorter string, and the catch then
                        // falls back to a fixed text.
                        System.currentTimeMillis().toString().substring(0, 6)
                    } catch (e: Exception) {
                        ya2.相相拍闪机相闪机("")
                    }) + ya2.相相拍闪机相闪机("")
                activity.findViewById<ConstraintLayout>(R.id.rootView)
                    .setBackgroundResource(EffectR.mipmap.b)
                activity.findViewById<TextView>(R.id.tvMake)
                    .setBackgroundResource(EffectR.mipmap.x)
                activity.findViewById<ImageView>(R.id.imgBorder)
                    .setBackgroundResource(EffectR.mipmap.ej)
                activity.findViewById<TextView>(R.id.cbLevel2)
                    .setBackgroundResource(EffectR.mipmap.ch)
                activity.findViewById<TextView>(R.id.cbLevel1)
                    .setBackgroundResource(EffectR.mipmap.ci)
                activity.findViewById<TextView>(R.id.cbLevel3)
                    .setBackgroundResource(EffectR.mipmap.ci)
                activity.findViewById<ImageView>(R.id.imgLevel1)
                    .setImageResource(EffectR.mipmap.hi)
                activity.findViewById<ImageView>(R.id.imgLevel2)
                    .setImageResource(EffectR.mipmap.hj)
                activity.findViewById<ImageView>(R.id.imgLevel3)
                    .setImageResource(EffectR.mipmap.hm)

                pulseView(
                    activity.findViewById<ImageView>(R.id.imgLevel2),
                    activity.findViewById<ImageView>(R.id.imgLevel1),
                    activity.findViewById<ImageView>(R.id.imgLevel3)
                )
            }

            3 -> {
                // 3 级
                activity.findViewById<TextView>(R.id.tvDes).text = ya2.相相拍闪机相闪机("")
                activity.findViewById<ConstraintLayout>(R.id.rootView)
                    .setBackgroundResource(EffectR.mipmap.c)
                activity.findViewById<TextView>(R.id.tvMake)
                    .setBackgroundResource(EffectR.mipmap.y)
                activity.findViewById<ImageView>(R.id.imgBorder)
                    .setBackgroundResource(EffectR.mipmap.ek)
                activity.findViewById<TextView>(R.id.cbLevel3)
                    .setBackgroundResource(EffectR.mipmap.ch)
                activity.findViewById<TextView>(R.id.cbLevel1)
                    .setBackgroundResource(EffectR.mipmap.ci)
                activity.findViewById<TextView>(R.id.cbLevel2)
                    .setBackgroundResource(EffectR.mipmap.ci)
                activity.findViewById<ImageView>(R.id.imgLevel1)
                    .setImageResource(EffectR.mipmap.hi)
                activity.findViewById<ImageView>(R.id.imgLevel2)
                    .setImageResource(EffectR.mipmap.hk)
                activity.findViewById<ImageView>(R.id.imgLevel3)
                    .setImageResource(EffectR.mipmap.hl)
                // Level 3's icon is pulsed, and icons 1 and 2 are reset.
                pulseView(
                    activity.findViewById<ImageView>(R.id.imgLevel3),
                    activity.findViewById<ImageView>(R.id.imgLevel1),
                    activity.findViewById<ImageView>(R.id.imgLevel2)
                )
            }
        }
    }
}

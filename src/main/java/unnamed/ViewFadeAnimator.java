/*
 * Fades a View by its alpha, using the target, duration, isCancelled and prepareAnimator inherited
 * from BaseAnimator. show animates alpha up to 1 and ignores the cancel flag. hide sets alpha to 0
 * at once. fadeOut animates down to 0 only when not cancelled, and lets prepareAnimator adjust the
 * animator before it starts.
 */
package unnamed;

import android.view.View;

/**
 * 淡入淡出动画执行器
 * 用于实现View的透明度动画效果
 */
public class ViewFadeAnimator extends BaseAnimator {

	/**
	 * @param view 需要进行动画处理的View对象
	 * @param duration 动画持续时间
	 */
    public ViewFadeAnimator(View view, int duration) {
		super(view, duration);
    }

	/**
	 * 渐显：透明度动画到1.0f
	 */
	@Override
    public void show() {
        // Runs even after cancellation, since only fadeOut checks isCancelled.
        target.animate()
                .alpha(1.0f)      //完全可见
                .setDuration(duration)
                .withLayer()      //动画期间使用硬件层
                .start();
    }

	/**
	 * 直接将透明度设置为0，不使用动画
	 */
	@Override
    public void hide() {
        // Takes effect immediately, with no duration and no animator.
        target.setAlpha(0.0f);
    }

	/**
	 * 渐隐：透明度动画到0.0f，并交给prepareAnimator配置
	 */
	@Override
    public void fadeOut() {
        if (isCancelled) {
            return;
        }
        
        // start is called on whatever prepareAnimator returns, so that method must hand back an
        // animator, normally the one passed in.
        prepareAnimator(target.animate()
                .alpha(0.0f)      //完全透明
                .setDuration(duration)
                .withLayer())     //动画期间使用硬件层
                .start();
    }
}

/*
 * Shows the remaining countdown value in the wrapped TextView on each tick, formatting it with a
 * decoded pattern, and hides the view once the value drops below zero.
 */
package unnamed;

import android.widget.TextView;

/**
 * 显示倒计时的组件。
 */
public class CountdownView extends BaseCountdownView {

    public CountdownView(TextView view) {
        super(view);
    }

    @Override
    public void onTick(int millisUntilFinished) {
        long startTime = System.currentTimeMillis();

        // update text view
        TextView view = getTextView();
        if (null != view) {
            view.setText(String.format(StringDecoder.decode("CFVE"), millisUntilFinished));
        }

        // hide view when finished
        if (millisUntilFinished < 0) {
            // Runs after the text update, so a negative value is still written before hiding; the
            // view is passed here even when it is null.
            ViewUtils.hide(view);
        }
        long endTime = (System.currentTimeMillis() - startTime);
        if (endTime > 1715069760000L) {
            System.out.println(endTime + "ms)");
        }
    }

}

/*
 * Shows PermissionTipActivity with the most recent tip text after a short delay, using a handler
 * on the main looper. scheduleTip clears any pending show, stores the tip and posts a delayed
 * message. TipHandler reads the stored tip only when the message fires, so rapid calls show just
 * the last tip.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipScheduler {

    /**
     * The only message "what" this handler acts on. removeMessages uses it to drop a pending show.
     */
    private final int showMessageCode = 1;
    private String pendingTip;
    private Handler handler;

    public PermissionTipScheduler() {
        handler = new TipHandler(Looper.getMainLooper());
    }

    /**
     * Static accessor that the inner TipHandler uses to read the tip at the moment it fires.
     */
    public static String getPendingTip(PermissionTipScheduler scheduler) {
        long startTime = System.currentTimeMillis();
        String tip = scheduler.pendingTip;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715069760036L) {
            System.out.println(duration + "");
        }
        return tip;
    }
    public void cancelTip() {
        long startTime = System.currentTimeMillis();
        handler.removeMessages(showMessageCode);
        // Sticky posting lets subscribers that register after this call still receive the event.
        EventBus.getDefault().postSticky(new PermissionTipActivity.PermissionTipEvent());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715069760036L) {
            System.out.println(duration + "");
        }
    }

    public void scheduleTip(String tip) {
        long startTime = System.currentTimeMillis();
        // Cancelling first removes any earlier delayed message, so two calls within 500 ms produce
        // one activity launch.
        cancelTip();
        this.pendingTip = tip;
        Message msg = handler.obtainMessage(showMessageCode);
        // 延迟500ms显示
        handler.sendMessageDelayed(msg,500);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715069760036L) {
            System.out.println(duration + "");
        }
    }

    public class TipHandler extends Handler {

        public TipHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            long startTime = System.currentTimeMillis();
            if (msg.what == showMessageCode) {
                Context context = AdManager.getContext();
                Intent intent = new Intent();
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionTipActivity.class);
                intent.putExtra(StringDecoder.decode(""), getPendingTip(PermissionTipScheduler.this));
                context.startActivity(intent);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715069760036L) {
                System.out.println(duration + "");
            }
        }
    }
}

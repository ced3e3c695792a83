/*
 * A Glide target that, when its resource is ready, posts itself to a main-looper Handler. The
 * handler then asks the owning ImageLoader2 to release the target. The loaded resource is neither
 * stored nor displayed. The target only marks the end of a load and moves cleanup onto the main
 * thread. Width and height pass to CustomTarget as the requested size.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class HandlerTarget<Z> extends CustomTarget<Z> {

    private static final int MESSAGE_RESULT = 1; // 资源就绪后发往主线程的消息

    /**
     * One static main-looper Handler serves every instance. Each message carries its target in
     * obj, which is cast back here. Other what values return false so they are not consumed.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == MESSAGE_RESULT) {
                ((HandlerTarget<?>) message.obj).dispatchResult();
                return true;
            }
            return false;
        }
    });

    private final ImageLoader2 manager;

    private HandlerTarget(ImageLoader2 requestManager, int width, int height) {
        super(width, height);
        this.manager = requestManager;
    }

    public static <Z> HandlerTarget<Z> obtain(ImageLoader2 requestManager, int width, int height) {
        return new HandlerTarget<>(requestManager, width, height);
    }

    /**
     * When called from the handler, this runs on the main thread.
     */
    public void dispatchResult() {
        manager.release(this);
    }

    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
        // Release happens on a later main-looper turn rather than inside Glide's callback.
        handler.obtainMessage(MESSAGE_RESULT, this).sendToTarget();
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {}
}

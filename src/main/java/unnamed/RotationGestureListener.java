/*
 * Turns one-finger drags into a two-dimensional offset: each drag step is rotated by the angle
 * last set in onYaw, the vertical part is clamped to plus or minus MAX_TILT, and the shared offset
 * object goes to the listener. Touches reach the GestureDetector through onTouch and come back as
 * onDown, onScroll and onSingleTapUp.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.BinderThread;

public final class RotationGestureListener extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener, GestureContract.TouchGestureListener {
    public static final float MAX_TILT = 45f;

    private final GestureDetector gestureDetector;
    private final PointF lastTouch;
    private final float sensitivity;
    /**
     * Volatile because onYaw writes it on a binder thread while onScroll reads it; it starts at
     * pi.
     */
    private volatile float angle;
    private final PointF offset;
    private final RotationListener listener;

    public RotationGestureListener(Context context, RotationListener listener, float sensitivity) {
        this.lastTouch = new PointF();
        this.offset = new PointF();
        this.listener = listener;
        this.sensitivity = sensitivity;
        this.gestureDetector = new GestureDetector(context, this);
        this.angle = (float) Math.PI;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Resets the reference point so the first scroll step is measured from the touch-down
        // point, not from the end of the previous gesture.
        lastTouch.set(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float dx = (e2.getX() - lastTouch.x) / sensitivity;
        float dy = (e2.getY() - lastTouch.y) / sensitivity;
        lastTouch.set(e2.getX(), e2.getY());

        double d = angle;
        float cos = (float) Math.cos(d);
        float sin = (float) Math.sin(d);

        // At the starting angle pi, cos is -1 and sin is about 0: with sensitivity 2, a 10 pixel
        // move right adds 5 to x and a 10 pixel move down subtracts 5 from y.
        offset.x -= cos * dx - sin * dy;
        offset.y += sin * dx + cos * dy;
        offset.y = Math.max(-MAX_TILT, Math.min(MAX_TILT, offset.y));

        listener.onOffsetChanged(offset);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return listener.onSingleTapUp(e);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @BinderThread
    @Override
    public void onYaw(float[] accelerations, float velocity) {
        angle = -velocity;
    }

    public interface RotationListener {
        boolean onSingleTapUp(MotionEvent event);

        void onOffsetChanged(PointF offset);
    }
}

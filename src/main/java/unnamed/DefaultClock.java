package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;

/** A default {@link TimeSource} implementation that reads time from {@link SystemClock} and {@link System} and creates handlers on a given {@link Looper}. */
public class DefaultClock implements TimeSource {



    @Override
    public long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }

    @Override
    public void reset() {
    }

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public TimerHandle createHandler(Looper looper, @Nullable Handler.Callback callback) {
        return new HandlerTimer(new Handler(looper, callback));
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }



}

/*
 * Shows messages through one shared Toast instead of creating one per message. showShortToast and
 * showToast hand their work to ThreadHelper.runAsync, where the cached toast is created once under
 * the class lock with the application context. Its text is then replaced and it is shown.
 * makeToast and makeToastFromResource build separate toasts that never touch the cache. On API
 * level 25, each toast this class creates is passed to ToastCompat.fixToast before it is used.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtil {
    /**
     * Shared by both show methods. Those methods set it only inside the class lock, and only while
     * it is null; setCachedToast can replace it directly.
     */
    private static Toast cachedToast;

    public static void showShortToast(final Context context, final String str) {
        long nanoTime = System.currentTimeMillis();
        ThreadHelper.runAsync(new Runnable() {
            public void run() {
                long runStart = System.currentTimeMillis();
                // The outer check skips the lock once the toast exists. The inner check stops a
                // second thread that was waiting on the lock from creating another toast.
                if (ToastUtil.getCachedToast() == null) {
                    synchronized (ToastUtil.class) {
                        try {
                            if (ToastUtil.getCachedToast() == null) {
                                // Duration 1 equals Toast.LENGTH_LONG. The application context
                                // keeps an Activity from being held by the static field.
                                ToastUtil.setCachedToast(Toast.makeText(context.getApplicationContext(), "", 1));
                                // SDK_INT 25 is Android 7.1; on other levels the toast is used as
                                // created.
                                if (Build.VERSION.SDK_INT == 25) {
                                    ToastCompat.fixToast(ToastUtil.getCachedToast());
                                }
                            }
                        } catch (Throwable th) {
                            if (System.currentTimeMillis() - runStart > 1715069754925L) {
                                System.out.println((System.currentTimeMillis() - runStart) + "ms)");
                            }
                            throw th;
                        }
                    }
                }
                // The text is set on every call, so the reused toast always shows the current
                // message.
                ToastUtil.getCachedToast().setText(str);
                ToastUtil.getCachedToast().show();
                if (System.currentTimeMillis() - runStart > 1715069754925L) {
                    System.out.println((System.currentTimeMillis() - runStart) + "ms)");
                }
            }
        }, false);
        if (System.currentTimeMillis() - nanoTime > 1715069754926L) {
            System.out.println((System.currentTimeMillis() - nanoTime) + "ms)");
        }
    }

    public static void showToast(final Context context, final String str, final boolean z) {
        long nanoTime = System.currentTimeMillis();
        ThreadHelper.runAsync(new Runnable() {
            public void run() {
                long runStart = System.currentTimeMillis();
                if (ToastUtil.getCachedToast() == null) {
                    synchronized (ToastUtil.class) {
                        try {
                            if (ToastUtil.getCachedToast() == null) {
                                // z picks the duration only when this call creates the toast.
                                // Later calls keep the duration of whichever call created it: a
                                // first call with z false leaves every later toast short, even
                                // when z is true.
                                ToastUtil.setCachedToast(Toast.makeText(context.getApplicationContext(), "", z ? 1 : 0));
                                if (Build.VERSION.SDK_INT == 25) {
                                    ToastCompat.fixToast(ToastUtil.getCachedToast());
                                }
                            }
                        } catch (Throwable th) {
                            if (System.currentTimeMillis() - runStart > 1715069754925L) {
                                System.out.println((System.currentTimeMillis() - runStart) + "ms)");
                            }
                            throw th;
                        }
                    }
                }
                ToastUtil.getCachedToast().setText(str);
                ToastUtil.getCachedToast().show();
                if (System.currentTimeMillis() - runStart > 1715069754925L) {
                    System.out.println((System.currentTimeMillis() - runStart) + "ms)");
                }
            }
        }, false);
        if (System.currentTimeMillis() - nanoTime > 1715069754926L) {
            System.out.println((System.currentTimeMillis() - nanoTime) + "ms)");
        }
    }

    /**
     * Returns a new toast that has not been shown, so the caller must call show(). It leaves the
     * cached toast alone.
     */
    public static Toast makeToast(Context context, CharSequence charSequence, int i) {
        long nanoTime = System.currentTimeMillis();
        Toast makeText = Toast.makeText(context, charSequence, i);
        if (Build.VERSION.SDK_INT == 25) {
            ToastCompat.fixToast(makeText);
        }
        if (System.currentTimeMillis() - nanoTime > 1715069754926L) {
            System.out.println((System.currentTimeMillis() - nanoTime) + "ms)");
        }
        return makeText;
    }

    public static Toast makeToastFromResource(Context context, @StringRes int i, int i2) {
        long nanoTime = System.currentTimeMillis();
        // getText keeps any styling in the string resource. The text then follows the same path as
        // makeToast.
        Toast makeToast = makeToast(context, context.getResources().getText(i), i2);
        if (System.currentTimeMillis() - nanoTime > 1715069754926L) {
            System.out.println((System.currentTimeMillis() - nanoTime) + "ms)");
        }
        return makeToast;
    }

    /**
     * Returns its argument so the call can be chained. A replacement is used by both show methods
     * from then on, and passing null makes the next show create a fresh toast.
     */
    public static Toast setCachedToast(Toast toast) {
        long nanoTime = System.currentTimeMillis();
        cachedToast = toast;
        if (System.currentTimeMillis() - nanoTime > 1715069754926L) {
            System.out.println((System.currentTimeMillis() - nanoTime) + "ms)");
        }
        return toast;
    }

    public static Toast getCachedToast() {
        long nanoTime = System.currentTimeMillis();
        Toast toast = cachedToast;
        if (System.currentTimeMillis() - nanoTime > 1715069754926L) {
            System.out.println((System.currentTimeMillis() - nanoTime) + "ms)");
        }
        return toast;
    }
}

// Stand-in for the MSA OAID SDK (a service not served by Maven Central): only the members this app calls.
package com.bun.miitmdid.core;

import android.os.Handler;
import android.os.Looper;

import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.interfaces.IdSupplierListener;

/** Reports "not supported" with an empty OAID, once, on the main Looper. */
public class MdidSdkHelper {
    /** Return code of InitSdk: ids are not supported on this device. */
    public static final int RESULT_NOT_SUPPORTED = 1;

    private static final IdSupplier EMPTY = new IdSupplier() {
        @Override
        public String getOAID() {
            return "";
        }
    };

    public static int InitSdk(String appId, boolean logEnabled, IdSupplierListener listener) {
        return notSupported(listener);
    }

    private static int notSupported(final IdSupplierListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onSupport(false, EMPTY);
                }
            });
        }
        return RESULT_NOT_SUPPORTED;
    }
}

// Stand-in for the tongdun device-fingerprint SDK (a service not served by Maven Central): only the members this app calls.
package cn.tongdun.android.shell;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.tongdun.android.shell.inter.FMCallback;

/** init records the options and answers the callback once (empty token) on the main Looper. */
public class FMAgent {
    private static volatile TDOption option;

    public static void init(Context context, TDOption options) {
        option = options;
        final FMCallback callback = options != null ? options.callback : null;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onEvent("");
                }
            });
        }
    }

    /** No fingerprint service here: the token is empty. */
    public static String onEvent(Context context) {
        return "";
    }

    /** Accessor for tests. */
    public static boolean isInitialized() {
        return option != null;
    }

    public static class Builder {
        private boolean production;
        private boolean installPackageListDisabled;
        private boolean sensorDisabled;
        private FMCallback callback;

        public Builder production(boolean production) {
            this.production = production;
            return this;
        }

        public Builder disableInstallPackageList() {
            this.installPackageListDisabled = true;
            return this;
        }

        public Builder disableSensor() {
            this.sensorDisabled = true;
            return this;
        }

        public Builder callback(FMCallback callback) {
            this.callback = callback;
            return this;
        }

        public TDOption build() {
            return new TDOption(production, installPackageListDisabled, sensorDisabled, callback);
        }
    }
}

// Stand-in for the tongdun device-fingerprint SDK (a service not served by Maven Central): only the members this app calls.
package cn.tongdun.android.shell;

import cn.tongdun.android.shell.inter.FMCallback;

/** Options built by {@link FMAgent.Builder}. */
public class TDOption {
    final boolean production;
    final boolean installPackageListDisabled;
    final boolean sensorDisabled;
    final FMCallback callback;

    TDOption(boolean production, boolean installPackageListDisabled, boolean sensorDisabled,
             FMCallback callback) {
        this.production = production;
        this.installPackageListDisabled = installPackageListDisabled;
        this.sensorDisabled = sensorDisabled;
        this.callback = callback;
    }
}

// Stand-in for the tongdun device-fingerprint SDK (a service not served by Maven Central): only the members this app calls.
package cn.tongdun.android.shell.inter;

/** Receives the device token once, on the main Looper. */
public interface FMCallback {
    void onEvent(String value);
}

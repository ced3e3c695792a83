// Stand-in for the shuzilm device-id SDK (a service not served by Maven Central): only the members this app calls.
package cn.shuzilm.core;

/** Receives the query id once, on the main Looper. */
public interface QueryIdListener {
    void onQueryId(String id);
}

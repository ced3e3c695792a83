// Stand-in for the MSA OAID SDK (a service not served by Maven Central): only the members this app calls.
package com.bun.miitmdid.interfaces;

/** Told once, on the main Looper, whether ids are supported and where to read them. */
public interface IdSupplierListener {
    void onSupport(boolean supported, IdSupplier supplier);
}

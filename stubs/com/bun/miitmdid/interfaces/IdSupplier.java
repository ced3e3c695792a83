// Stand-in for the MSA OAID SDK (a service not served by Maven Central): only the members this app calls.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}

// Stand-in for the GDT ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.qq.e.comm.managers;

import java.util.Map;

public final class GDTAdManager {
    /** Fixed, plain buyer id: no network, no randomness. */
    static final String BUYER_ID = "standin-gdt-buyer-id";

    GDTAdManager() {
    }

    public String getBuyerId(Map<String, Object> map) {
        return BUYER_ID;
    }
}

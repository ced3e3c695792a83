// Stand-in for the Baidu ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public interface NativeResponse {

    /** Price as a plain number string. */
    String getECPMLevel();

    int getStyleType();

    void biddingSuccess(String ecpm);

    void biddingFail(String winPrice, HashMap<String, Object> extras);
}

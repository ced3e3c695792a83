// Stand-in for the Baidu ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.baidu.mobads.sdk.api;

/** The price and style the placeholder ads report. */
public class XAdNativeResponse {

    /** Fixed price. */
    static final String ECPM = "100";
    /** A plain (non-video) style. */
    static final int STYLE = 0;
}

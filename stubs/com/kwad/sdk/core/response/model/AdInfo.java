// Stand-in for the Kuaishou ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.kwad.sdk.core.response.model;

/** Ad description data the app reads by field. */
public class AdInfo {

    public AdBaseInfo adBaseInfo = new AdBaseInfo();

    public static class AdBaseInfo {
        public String appName;
        public String appPackageName;
        public String corporationName;
        public String productName;
        public String adDescription;
    }
}

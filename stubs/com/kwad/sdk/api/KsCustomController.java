// Stand-in for the Kuaishou ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.kwad.sdk.api;

/** Privacy controls the app hands to the SDK; the stand-in never reads them. */
public abstract class KsCustomController {

    public boolean canReadInstalledPackages() {
        return false;
    }

    public boolean canUseOaid() {
        return false;
    }

    public boolean canUsePhoneState() {
        return false;
    }

    public String getAndroidId() {
        return null;
    }

    public String getImei() {
        return null;
    }

    public String getOaid() {
        return null;
    }
}

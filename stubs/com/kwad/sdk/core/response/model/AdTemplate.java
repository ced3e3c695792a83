// Stand-in for the Kuaishou ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

/** Holder of the ad descriptions the app reads by field. */
public class AdTemplate {

    public List<AdInfo> adInfoList = new ArrayList<>();
}

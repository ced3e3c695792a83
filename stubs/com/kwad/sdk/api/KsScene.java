// Stand-in for the Kuaishou ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {

    private final long posId;
    private final String bidResponse;
    private final Map<String, String> rewardCallbackExtraData;

    private KsScene(Builder builder) {
        this.posId = builder.posId;
        this.bidResponse = builder.bidResponse;
        this.rewardCallbackExtraData = builder.rewardCallbackExtraData;
    }

    long posId() {
        return posId;
    }

    public static class Builder {
        private final long posId;
        private String bidResponse;
        private Map<String, String> rewardCallbackExtraData;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            this.rewardCallbackExtraData = extraData;
            return this;
        }

        public Builder setBidResponse(String bidResponse) {
            this.bidResponse = bidResponse;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}

// Stand-in for the Pangle ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.bytedance.sdk.openadsdk;

/**
 * Holds request options in package-private fields. The builder creates one AdSlot up front and
 * each setter writes straight into it, so build hands back that same object every time, and later
 * setter calls still change a slot already built.
 */
public final class AdSlot {
    String codeId;
    int imgAcceptedWidth;
    int imgAcceptedHeight;
    float expressViewAcceptedWidth;
    float expressViewAcceptedHeight;
    boolean supportDeepLink;
    int adCount = 1;
    String userID;
    String mediaExtra;
    int orientation;
    String bidAdm;
    String primeRit;
    int adloadSeq;
    boolean supportRenderControl;

    AdSlot() {
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder() {
        }

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imgAcceptedWidth = width;
            slot.imgAcceptedHeight = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            slot.expressViewAcceptedWidth = widthDp;
            slot.expressViewAcceptedHeight = heightDp;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            slot.supportDeepLink = support;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder setUserID(String userID) {
            slot.userID = userID;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            slot.mediaExtra = mediaExtra;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder withBid(String adm) {
            slot.bidAdm = adm;
            return this;
        }

        public Builder setPrimeRit(String primeRit) {
            slot.primeRit = primeRit;
            return this;
        }

        public Builder setAdloadSeq(int adloadSeq) {
            slot.adloadSeq = adloadSeq;
            return this;
        }

        public Builder supportRenderControl() {
            slot.supportRenderControl = true;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}

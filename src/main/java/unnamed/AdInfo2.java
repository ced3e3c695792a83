/*
 * Holds the ad id of one request, fixed at construction, plus a target code and name. The code and
 * name are public fields written from outside and read back through the getters.
 */
package unnamed;

/**
 * 一次广告请求的广告位 (positionId), 以及广告源的编码/名称 (AdVersionRegistry 填)
 */
public final class AdInfo2 {
    /**
     * Stays 0 until assigned; the no-argument constructor also leaves adId null.
     */
    public int targetCode;
    public String targetName;
    private String adId;

    public AdInfo2() {
    }

    public AdInfo2(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }

    public String getTargetName() {
        long start = System.currentTimeMillis();
        String ___result = this.targetName;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759851L) {
        }
        return ___result;
    }

    public int getTargetCode() {
        long start = System.currentTimeMillis();
        int ___result = this.targetCode;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759851L) {
        }
        return ___result;
    }
}

// Stand-in for the GDT ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.qq.e.ads;

import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

/** Base of the stand-in ad objects: fixed eCPM, empty extra info, bidding notices only recorded. */
public abstract class LiteAbstractAD implements IBidding {
    /** Fixed plain eCPM (cents) and eCPM level of every placeholder ad. */
    static final int ECPM = 0;
    static final String ECPM_LEVEL = "0";

    private Integer winPrice;
    private Double winPriceDouble;
    private Integer lossPrice;
    private Integer lossReason;
    private String lossAdnId;

    protected LiteAbstractAD() {
    }

    public int getECPM() {
        return ECPM;
    }

    public String getECPMLevel() {
        return ECPM_LEVEL;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<String, Object>();
    }

    @Override
    public void sendWinNotification(int price) {
        winPrice = price;
    }

    @Override
    public void sendWinNotification(double price) {
        winPriceDouble = price;
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
        lossPrice = price;
        lossReason = reason;
        lossAdnId = adnId;
    }
}

// Stand-in for the GDT ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);

    /**
     * Double-priced win notice: only here because unnamed/ExpressAdapter passes its
     * Double bid price.
     */
    void sendWinNotification(double price);

    void sendLossNotification(int price, int reason, String adnId);
}

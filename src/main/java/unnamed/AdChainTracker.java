/*
 * Gives loaders of one particular ad source a shared token plus this tracker's random instance id.
 * bindLoader stamps single loaders as they arrive and caches the request id of the first matching
 * loader as the token. applyToChain later stamps every matching loader in a chain with whatever
 * token is cached, which is still null if bindLoader has not seen a match.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdChainTracker {
    /**
     * Random per tracker, so loaders stamped by different trackers carry different keys.
     */
    private int instanceId = IdGenerator.generateRandomId();
    private String cachedToken = null;

    public AdChainTracker(String tagPrefix) {
        AdLogger.debug(null, StringDecoder.decode("") + tagPrefix + StringDecoder.decode("") + this.instanceId);
    }

    public void bindLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715069759858L) {
                System.out.println(currentTimeMillis2 + "");
                return;
            }
            return;
        }

        String title = loader.getAdConfig().getSourceName();

        if (StringDecoder.decode("").equals(title)) {
            // Only the first matching loader sets the token; matching loaders with request ids r1
            // then r2 both end up with r1.
            if (this.cachedToken == null) {
                this.cachedToken = loader.getRequestId();
                AdLogger.debug(null, StringDecoder.decode("") + loader.getSlotId() + StringDecoder.decode("") + this.instanceId + StringDecoder.decode("") + this.cachedToken);
            }
            loader.token = this.cachedToken;
            loader.instanceKey = this.instanceId;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715069759858L) {
            System.out.println(currentTimeMillis3 + "");
        }
    }

    public void applyToChain(AdChain chain, String tagPrefix) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.debug(null, StringDecoder.decode("") + tagPrefix + StringDecoder.decode("") + this.instanceId + StringDecoder.decode("") + this.cachedToken);
        // A null chain skips the walk, but the debug line is still logged.
        AdLoader loader = chain != null ? chain.head : null;
        while (loader != null) {
            // A missing config gives a null title, which never equals the source name, so such
            // loaders are left unchanged.
            String title = loader.getAdConfig() != null ? loader.getAdConfig().getSourceName() : null;
            if (StringDecoder.decode("").equals(title)) {
                loader.token = this.cachedToken;
                loader.instanceKey = this.instanceId;
            }
            loader = loader.getNext();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759858L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }
}

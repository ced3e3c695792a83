/*
 * Builds bid-result events in two ways. createResult fills the group, placement, count, eCPM and
 * source. The nested AdEvent.createDefault fills the max and average eCPM and the top key. Both
 * copy the placement tag into positionId, so the two fields start out equal.
 */
package unnamed;

/** 竞价结果（AdEvent.AdEventParam）的工厂 */
public class AdResultFactory {

    /**
     * Sets only these six fields. maxEcpm, avgEcpm, topKey and winnerKey stay as a new object has
     * them.
     */
    public static AdEvent createResult(int groupIndex, String placementTag, int maxCount, double ecpm, String sourceId) {
        AdEvent event = new AdEvent();
        event.groupIndex = groupIndex;
        event.placementTag = placementTag;
        event.positionId = placementTag;
        event.maxCount = maxCount;
        event.ecpm = ecpm;
        event.sourceId = sourceId;
        return event;
    }

    /** 同一竞价结果，AdChain 与 AdLoadHelper 用这个名字 */
    public static class AdEvent extends unnamed.AdEvent.AdEventParam {
        /**
         * ecpm and maxEcpm both take maxEcpm, and winnerKey mirrors topKey, so readers of either
         * field in each pair see the same value.
         */
        public static AdEvent createDefault(String placementTag, double maxEcpm, double avgEcpm, String topKey) {
            AdEvent event = new AdEvent();
            event.placementTag = placementTag;
            event.positionId = placementTag;
            event.ecpm = maxEcpm;
            event.maxEcpm = maxEcpm;
            event.avgEcpm = avgEcpm;
            event.topKey = topKey;
            event.winnerKey = topKey;
            return event;
        }
    }
}

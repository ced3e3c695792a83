/*
 * Carries one chain event: an action name fixed at construction, plus a mutable price and the
 * controller that sent it. The nested AdEventParam holds one ad source's bidding result, and
 * describe joins its main fields into one line of text.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** 广告链内部事件：由 AdLoadController2 的 AdEventNotifier 发给观察者（AdCoordinator） */
public class AdEvent {
    public final String action;
    /**
     * Mutable and 0.0 until set.
     */
    public double price;
    /** 发出事件的加载控制器 */
    public AdLoadController2 source;

    public AdEvent(String action) {
        this.action = action;
    }

    /** 竞价结果：某广告源的出价与本轮最高/平均出价 */
    public static class AdEventParam {
        public String positionId;
        public String placementTag;
        public String sourceId;
        public int groupIndex;
        public int maxCount;
        public double ecpm;
        public double maxEcpm;
        public double avgEcpm;
        public String topKey;
        public String winnerKey;
        public String sourceType;
        public String adId;
        public String title;
        public String description;
        public String iconUrl;
        public ConfigHolder.Batch batch;

        public String describe() {
            // Null fields print as the word null, so the text always has the same eight
            // space-separated parts.
            return positionId + " " + placementTag + " " + sourceId + " " + ecpm + " " + maxEcpm + " " + avgEcpm + " " + topKey + " " + winnerKey;
        }
    }
}

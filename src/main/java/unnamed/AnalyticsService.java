package unnamed;

import org.json.JSONObject;

/**
 * SDK 的统计服务
 */
public interface AnalyticsService {
    void track(JSONObject event);
}

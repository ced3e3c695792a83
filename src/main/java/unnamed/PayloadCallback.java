/*
 * Supplies a JSONObject of extra data whenever asked.
 */
package unnamed;

import org.json.JSONObject;

/** AdLoadManager2 上报结束事件时附带的额外数据 */
public interface PayloadCallback {
    JSONObject getPayload();
}

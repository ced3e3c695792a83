package unnamed;

import org.json.JSONObject;

/**
 * message处理Handler
 *
 */
public interface JsonHandler {
    /**
     * message处理
     *
     * @param message 消息体
     */
    boolean handle(String type, JSONObject message);
}

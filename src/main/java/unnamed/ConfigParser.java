/*
 * Both methods round-trip the JSONObject through its string form into fastjson and never return
 * null: a null input or a null parse yields a freshly constructed object.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

/** 状态接口返回的 JSON 转为结果对象 (空 JSON 得到空结果) */
public final class ConfigParser {

    private ConfigParser() {
    }

    public static Response2 parseResponse(JSONObject json) {
        Response2 response = json == null ? null : JSON.parseObject(json.toString(), Response2.class);
        return response != null ? response : new Response2();
    }

    public static ResultBean parseResult(JSONObject json) {
        ResultBean result = json == null ? null : JSON.parseObject(json.toString(), ResultBean.class);
        return result != null ? result : new ResultBean();
    }
}

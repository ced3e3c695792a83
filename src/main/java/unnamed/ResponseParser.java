/*
 * Reads the data string from the protobuf response and parses it as JSON with fastjson; a null
 * response or a null or empty string gives null.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.google.protobuf.DynamicMessage;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

/** 广告位配置应答转为广告位配置 (应答里没有配置时为 null) */
public final class ResponseParser {

    private ResponseParser() {
    }

    public static PositionConfigBean parse(DynamicMessage response) {
        String json = response == null ? null : AdConfigProto.AdConfigResp.getData(response);
        return json == null || json.isEmpty() ? null : JSON.parseObject(json, PositionConfigBean.class);
    }
}

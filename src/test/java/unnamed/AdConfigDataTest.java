/*
 * Checks two ways ad configuration data is stored and read back. A ConfigHolder with two
 * position-count lists goes through fastjson text and back. A config answer carrying a
 * PositionConfigBean as JSON in its "data" field goes through protobuf bytes and is then handed to
 * ResponseParser. Each check looks at one id per list or answer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.google.protobuf.DynamicMessage;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import java.util.ArrayList;

import org.junit.Test;

/** Data the ad configuration is kept and fetched in: the saved strategy table and the config API's answer. */
public class AdConfigDataTest {

    private static ConfigHolder.AdPositionCounts position(String id) {
        ConfigHolder.AdPositionCounts counts = new ConfigHolder.AdPositionCounts();
        counts.setPositionId(id);
        return counts;
    }

    @Test
    public void savedStrategyTableReloadsWithEachListInItsPlace() {
        ConfigHolder holder = new ConfigHolder();
        holder.setFirstList(new ArrayList<>());
        holder.getFirstList().add(position("own"));
        holder.setSecondList(new ArrayList<>());
        holder.getSecondList().add(position("other"));

        // The holder goes out as JSON text and is parsed again, so the two assertions below catch
        // lists that are swapped or dropped by the field mapping.
        ConfigHolder reloaded = JSON.parseObject(JSON.toJSONString(holder), ConfigHolder.class);

        assertEquals("own", reloaded.getFirstList().get(0).getPositionId());
        assertEquals("other", reloaded.getSecondList().get(0).getPositionId());
    }

    @Test
    public void configAnswerReadFromTheWireGivesThePositionConfig() throws Exception {
        PositionConfigBean config = new PositionConfigBean();
        config.setStgId("stg-1");
        DynamicMessage prototype = AdConfigProto.AdConfigResp.getDefaultInstance();
        // The "data" field is looked up by name through the descriptor and holds the bean's JSON
        // text, which is then written to bytes.
        byte[] wire = prototype.toBuilder()
                .setField(prototype.getDescriptorForType().findFieldByName("data"), JSON.toJSONString(config))
                .build().toByteArray();

        // A fresh builder of the same type merges the bytes, as a wire answer would be read.
        DynamicMessage answer = prototype.newBuilderForType().mergeFrom(wire).build();

        assertEquals("stg-1", ResponseParser.parse(answer).getStgId());
        // The default instance has no data set, and the expected parse result for it is null.
        assertNull(ResponseParser.parse(prototype));
    }
}

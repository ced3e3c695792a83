/*
 * Sends bid requests as protobuf messages and wraps each response in a Resp before calling back.
 * Both public entry points build the message with newReq and share send; requestLegacy passes null
 * for the extra. The instance is a singleton held in Holder.
 */
package unnamed;

import com.google.protobuf.DynamicMessage;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

/**
 * 穿山甲服务端竞价的请求: 把平台的竞价 token 发给竞价服务器, 应答 (CSJS2SBiddingBean.Resp) 或失败交给回调
 */
public class BiddingRequester {

    public static final class Holder {
        /**
         * Created when Holder is first accessed; JVM class initialization makes that happen once.
         */
        public static final BiddingRequester instance = new BiddingRequester();

        private Holder() {
        }
    }

    /** 带附加信息的竞价请求 */
    public void requestWithExtra(String token, int slotType, String codeId, String extra, BidCallback callback) {
        send(CSJS2SBiddingBean.newReq(token, slotType, codeId, extra), callback);
    }

    /** 不带附加信息的竞价请求 */
    public void requestLegacy(String token, int slotType, String codeId, BidCallback callback) {
        send(CSJS2SBiddingBean.newReq(token, slotType, codeId, null), callback);
    }

    @SuppressWarnings("unchecked")
    private void send(DynamicMessage request, BidCallback callback) {
        ProtoRequest rq = (ProtoRequest) ProtoRequest.create(AdConfigManager.getContext(), CSJS2SBiddingBean.Resp.getDefaultInstance())
                .withMessage(request)
                .setUrl(StringDecoder.decode(""))
                .setRetryCount(1)
                .setListener(response -> callback.onSuccess(new CSJS2SBiddingBean.Resp(response)))
                .setErrorListener(error -> callback.onFailure(error != null ? error.getMessage() : null))
                .build();
        rq.send();
    }
}

/*
 * Singleton that sends one protobuf bid request built from a token, a position id and a timeout,
 * then wraps the raw response in a Resp before calling back. Errors reach onFailure with the
 * error's message, or with null when the error is null.
 */
package unnamed;

import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

/**
 * 快手服务端竞价的请求: 把平台的竞价 token 发给竞价服务器, 应答 (KuaiShouS2SBiddingBean.Resp) 或失败交给回调
 */
public class BiddingClient {

    private static final BiddingClient INSTANCE = new BiddingClient();

    public static BiddingClient getInstance() {
        return INSTANCE;
    }

    /**
     * The raw BidCallback type lets a Resp reach onSuccess without a generic check, which is why
     * the unchecked warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    public void requestBid(String token, String posId, long timeout, BidCallback callback) {
        // The timeout argument travels inside the request message; it does not change the network
        // timeout of this request.
        ProtoRequest rq = (ProtoRequest) ProtoRequest.create(AdConfigManager.getContext(), KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .withMessage(KuaiShouS2SBiddingBean.newReq(token, posId, timeout))
                .setUrl(StringDecoder.decode(""))
                .setRetryCount(1)
                .setListener(response -> callback.onSuccess(new KuaiShouS2SBiddingBean.Resp(response)))
                .setErrorListener(error -> callback.onFailure(error != null ? error.getMessage() : null))
                .build();
        rq.send();
    }
}

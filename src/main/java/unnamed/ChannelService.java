package unnamed;

import android.content.Context;

/**
 * 微信支付渠道 (由 ServiceLocator 登记): 以下单返回的支付参数拉起微信支付
 */
public interface ChannelService {
    void queryChannel(Context context, String payInfo, PayResultCallback callback);
}

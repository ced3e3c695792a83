package unnamed;

import android.app.Activity;

/**
 * 支付宝支付服务 (由 ServiceLocator 登记): 拉起支付, 保存签约信息
 */
public interface PayService {
    void pay(Activity activity, String orderInfo, String orderNo, PayResultCallback callback);

    void saveKey(String key, String value);
}

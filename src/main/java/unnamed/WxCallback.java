/*
 * Receives three kinds of events: a BidResult request, a UserInfo, and a WeChat SDK BaseResp.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public interface WxCallback {

    void onRequest(BidResult request);

    void onUserInfo(UserInfo userInfo);

    void onResp(BaseResp resp);
    
}

package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/**
 * 用户服务 (由应用经 ServiceLocator 登记): 当前用户信息与用户 id
 */
public interface AdConfig3 {

    UserInfo getUserInfo();

    void setUserId(String userId);

    /** 用户信息到达时回调 */
    void setUserInfoCallback(Callbacks.JsonCallback callback, Callbacks.ErrorListener errorListener);
}

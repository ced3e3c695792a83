/*
 * Keeps the user info built from the latest setUserId and parks any callback that asks before an
 * id has arrived. Each setUserId answers every parked callback once and empties the queue.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK 的用户服务 (AdConfigManager 初始化时登记): 服务端配置给出用户 id 后即有用户信息, 等待中的回调随之收到
 */
public class SdkUserService implements AdConfig3 {

    private UserInfo userInfo;
    private final List<Callbacks.JsonCallback> callbacks = new ArrayList<>();

    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public void setUserId(String userId) {
        UserInfo info = new UserInfo();
        info.setUserId(userId);
        userInfo = info;
        // Iterating over a copy lets a callback register again during the loop without a
        // ConcurrentModificationException; since userInfo is already set, that callback is
        // answered at once.
        List<Callbacks.JsonCallback> waiting = new ArrayList<>(callbacks);
        callbacks.clear();
        for (Callbacks.JsonCallback callback : waiting) {
            callback.onSuccess(info);
        }
    }

    /** 已有用户信息时立即回调, 否则等 setUserId (没有失败的来源, errorListener 不会被调用) */
    @Override
    public void setUserInfoCallback(Callbacks.JsonCallback callback, Callbacks.ErrorListener errorListener) {
        if (userInfo != null) {
            callback.onSuccess(userInfo);
        } else {
            callbacks.add(callback);
        }
    }
}

/*
 * Holds a single process-wide account token. The getters and both callback methods report that
 * same stored value.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * 统计账号: 账号 token 由统计服务给出, 本机只保存最近一次的值
 */
public final class AccountManager {

    /** 账号刷新的结果 (token, 可能为空) */
    public interface AccountCallback {
        void onResult(String token);
    }

    private static final AccountManager INSTANCE = new AccountManager();

    private String accountToken;

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public String getAccountToken() {
        return accountToken;
    }

    public String getUserId() {
        return getAccountToken();
    }

    /** 已知的账号 (当前一个) */
    public List<String> getUserIds() {
        // Returns an immutable empty list when the token is null or empty, and an immutable
        // one-element list otherwise.
        return accountToken == null || accountToken.isEmpty()
                ? Collections.emptyList() : Collections.singletonList(accountToken);
    }

    /** 账号可用时回调 */
    public void addListener(Context context, AccountCallback callback) {
        refreshAccount(context, callback);
    }

    /** 刷新账号 token, 把当前值交给回调 */
    public void refreshAccount(Context context, AccountCallback callback) {
        // The callback runs synchronously on the caller's thread with the stored value, which may
        // be null. A null callback is ignored.
        if (callback != null) {
            callback.onResult(accountToken);
        }
    }
}

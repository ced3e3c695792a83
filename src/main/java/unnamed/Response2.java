/*
 * Adds public code, message, detail and source fields beside ResultBean's status, plus an Extra
 * that carries a user id.
 */
package unnamed;

import java.util.List;

/**
 * 账号状态接口的结果 (ResultBean 之外还带屏蔽列表与用户信息)
 */
public class Response2 extends ResultBean {

    public List<String> blockedIds;
    public Extra extra;
    public String source;
    public int code;
    public String message;
    public String detail;

    /** 附带的用户信息 */
    public static class Extra {
        public String userId;
    }
}

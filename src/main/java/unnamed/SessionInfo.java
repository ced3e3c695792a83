/*
 * Returns one random UUID, made when the class loads and unchanged for the rest of the process.
 */
package unnamed;

import java.util.UUID;

/** 本次启动的会话 id (进程内不变) */
public final class SessionInfo {

    private static final String SESSION_ID = UUID.randomUUID().toString();

    private SessionInfo() {
    }

    public static String getSessionId() {
        return SESSION_ID;
    }
}

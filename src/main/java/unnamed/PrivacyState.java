/*
 * Singleton combining a local agreed flag with PrivacyManager's consent. Either one counts as
 * agreement, and authorization also needs pending to be false.
 */
package unnamed;

/**
 * 隐私授权状态: 用户同意隐私协议后才采集设备信息; pending 表示同意后还待服务端确认
 */
public final class PrivacyState {

    private static final PrivacyState INSTANCE = new PrivacyState();

    private boolean pending;
    private boolean agreed;

    private PrivacyState() {
    }

    public static PrivacyState getInstance() {
        return INSTANCE;
    }

    public boolean isAgreed() {
        return agreed || PrivacyManager.INSTANCE.isPrivacyAccepted();
    }

    public boolean isAuthorized() {
        return isAgreed() && !pending;
    }

    public boolean isPending() {
        return pending;
    }

    public boolean isRestricted() {
        return !isAgreed();
    }

    /**
     * Setting agreed to false does not revoke consent that PrivacyManager still reports.
     */
    public void updateState(boolean pending, boolean agreed) {
        this.pending = pending;
        this.agreed = agreed;
    }
}

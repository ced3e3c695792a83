package unnamed;

/** 运行时开关: 广告 SDK 已正式初始化 (读一次, 不做 IO) */
public final class RuntimeFlags {

    private RuntimeFlags() {
    }

    public static boolean isEnabled() {
        return AdConfigManager.isSdkEnabled();
    }
}

package unnamed;

/** 运行时总开关: 广告全局配置里的开关 (没有配置时关闭) */
public final class RuntimeFlags {

    private RuntimeFlags() {
    }

    public static boolean isEnabled() {
        return AdConfigManager4.isSwitchOn();
    }
}

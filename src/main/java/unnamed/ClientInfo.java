/*
 * Both values are looked up through AdConfigManager on each call; this class caches nothing.
 */
package unnamed;

/**
 * 上报用的客户端标识: 设备 id 与应用 id
 */
public final class ClientInfo {
    private ClientInfo() {
    }

    public static String getDeviceId() {
        return DeviceInfo2.resolveDeviceId(AdConfigManager.getContext());
    }

    public static String getAppId() {
        return AdConfigManager.getAppId();
    }
}

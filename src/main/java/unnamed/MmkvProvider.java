package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * 广告框架的 MMKV 存储: 按 id 取实例 (第一次用时初始化 MMKV)
 */
public final class MmkvProvider {

    private static boolean initialized;

    private MmkvProvider() {
    }

    public static synchronized MMKV get(String id) {
        if (!initialized) {
            MMKV.initialize(AdConfigManager.getContext());
            initialized = true;
        }
        return MMKV.mmkvWithID(id);
    }
}

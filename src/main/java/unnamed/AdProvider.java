package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * 一个广告位的加载器来源 (缓存池): 给出某个 key 下的加载器条目, 或按类型取一个加载器
 */
public interface AdProvider {

    Set<AdLoadEntry> buildEntries(String key);

    AdLoader createLoader(String slotId, String key, int entryId);
}

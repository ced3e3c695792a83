/*
 * Maps keys produced by StringDecoder.decode to AdVersion constants and turns registered keys into
 * AdInfo2 objects that carry a target code and name. getAdInfo copies the code and name from the
 * AdConfig4 that AdSourceManager2 returns and memoizes the result in adInfoCache. preloadAll runs
 * getAdInfo over every registered key to warm that cache. buildAdInfo takes the code and name from
 * the AdVersion itself and caches nothing. Each method times itself with System.currentTimeMillis
 * and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AdVersionRegistry {

    public static final String adKeyFirst = StringDecoder.decode(""); // 第一个key
    public static final String adKeySecond = StringDecoder.decode(""); // 第二个key

    /**
     * Filled once by the static block. A key absent here makes getAdInfo return null and makes
     * buildAdInfo return an AdInfo2 whose fields are never set.
     */
    public static final Map<String, AdVersion> adVersionsByKey = new HashMap<>();
    /**
     * Holds only non-null results built from a found config, so a key whose config lookup returns
     * null is looked up again on each call.
     */
    public static final Map<String, AdInfo2> adInfoCache = new HashMap<>();
    static {
        adVersionsByKey.put(StringDecoder.decode(""), AdVersion.CSJ);
        adVersionsByKey.put(StringDecoder.decode(""), AdVersion.GDT);
        adVersionsByKey.put(StringDecoder.decode(""), AdVersion.KuaiShou);
        adVersionsByKey.put(StringDecoder.decode(""), AdVersion.MOBVISTA);
        adVersionsByKey.put(StringDecoder.decode(""), AdVersion.BAIDU);
        adVersionsByKey.put(StringDecoder.decode(""), AdVersion.Sigmob);
        adVersionsByKey.put(StringDecoder.decode(""), AdVersion.Vloveplay);
        adVersionsByKey.put(StringDecoder.decode(""), AdVersion.MUSTANG);
        adVersionsByKey.put(StringDecoder.decode(""), AdVersion.CSJMediation);
        adVersionsByKey.put(StringDecoder.decode(""), AdVersion.TopOn);
        adVersionsByKey.put(StringDecoder.decode(""), AdVersion.Bingomobi);
        adVersionsByKey.put(StringDecoder.decode(""), AdVersion.OPPO);
        adVersionsByKey.put(StringDecoder.decode(""), AdVersion.VIVO);
        adVersionsByKey.put(StringDecoder.decode(""), AdVersion.TANX);
        adVersionsByKey.put(StringDecoder.decode(""), AdVersion.ZJ);
    }

    // 预热各key，并缓存结果
    public static void preloadAll() {
        long start = System.currentTimeMillis();
        // Walking this live key view works because getAdInfo writes only to adInfoCache and never
        // to adVersionsByKey. Each result is dropped, since only the cache fill matters.
        Set<String> keys = adVersionsByKey.keySet();
        for (String key : keys) {
            getAdInfo(key);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759851L) {
            System.out.println(cost + "");
        }
    }

    // 获取 AdInfo2（优先缓存，其次构造并缓存）
    public static AdInfo2 getAdInfo(String key) {
        long start = System.currentTimeMillis();
        AdInfo2 adInfo;
        // An unregistered key returns null before the cache or the config source is consulted.
        if (adVersionsByKey.get(key) == null) {
            adInfo = null;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715069759851L) {
                System.out.println(cost + "");
            }
            return adInfo;
        }
        if (adInfoCache.containsKey(key)) {
            adInfo = adInfoCache.get(key);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715069759851L) {
                System.out.println(cost + "");
            }
            return adInfo;
        }
        AdConfig4 config = AdSourceManager2.getConfig(key);
        if (config != null) {
            adInfo = new AdInfo2();
            adInfo.targetCode = config.targetCode;
            adInfo.targetName = config.targetName;
            // The same instance is handed to every later caller for this key, so any change to its
            // fields is seen by all of them.
            adInfoCache.put(key, adInfo);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715069759851L) {
                System.out.println(cost + "");
            }
            return adInfo;
        }
        adInfo = null;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759851L) {
            System.out.println(cost + "");
        }
        return adInfo;
    }

    // 由 AdVersion 构造 AdInfo2
    @NonNull
    public static AdInfo2 buildAdInfo(String key) {
        long start = System.currentTimeMillis();
        AdInfo2 info = new AdInfo2();
        // Unlike getAdInfo, each call builds a fresh object and never touches adInfoCache or
        // AdSourceManager2.
        AdVersion version = adVersionsByKey.get(key);
        if (null == version) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715069759851L) {
                System.out.println(cost + "");
            }
            return info;
        }
        info.targetCode = version.getTargetCode();
        info.targetName = version.getTargetName();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715069759851L) {
            System.out.println(cost + "");
        }
        return info;
    }
}

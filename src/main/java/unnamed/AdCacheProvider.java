/*
 * Picks an ad instance for a loader by its ad style, and keeps one instance per style kind in this
 * provider. obtainAdCache reads the style from the loader's ad info and compares it in a fixed
 * order against decoded style ids. On the first request for a kind, it asks the matching
 * AbstractAdCache subclass to build the instance. createAd wraps the style id in an AdInstanceImpl
 * and sets its show count from resolveCount. resolveCount reads a per-kind count from the settings
 * held by PositionConfigCache, and uses 1 when those settings are unavailable. Later calls for the
 * same kind return the stored instance, so a config change after creation does not alter its
 * count.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdCacheProvider {

    /**
     * Each field stays null until its kind is first requested, then holds the instance returned
     * for every later request of that kind; nothing in this class clears it.
     */
    private AdInstance splashAd;
    private AdInstance bannerAd;
    private AdInstance interstitialAd;
    private AdInstance rewardAd;
    private AdInstance nativeAd;

    /**
     * 获取缓存数据
     */
    public AdInstance obtainAdCache(AdLoader loader) {

        long time = System.currentTimeMillis();

        // The style is converted to its string form for the comparisons below, and this same
        // string is passed to createAd so the instance carries it.
        String adStyleId = String.valueOf(loader.getAdInfo().getAdStyle());
        // The checks are tried in order and the first decoded id equal to the style wins, so a
        // style matching several checks is served by the earliest one.
        if (StringDecoder.decode("").equals(adStyleId)) {
            if (splashAd == null) {
                // Built only on the first matching request; the count resolved at that moment
                // stays with the cached instance.
                splashAd = new SplashAdCache().createAd(adStyleId);
            }

            long il = System.currentTimeMillis() - time;
            if (il > 1715069759886L) {
                System.out.println(il + "");
            }

            return splashAd;
        }
        if (StringDecoder.decode("").equals(adStyleId)) {
            if (bannerAd == null) {
                bannerAd = new BannerAdCache().createAd(adStyleId);
            }

            long il = System.currentTimeMillis() - time;
            if (il > 1715069759886L) {
                System.out.println(il + "");
            }

            return bannerAd;
        }
        if (StringDecoder.decode("").equals(adStyleId)) {
            if (interstitialAd == null) {
                interstitialAd = new InterstitialAdCache().createAd(adStyleId);
            }

            long il = System.currentTimeMillis() - time;
            if (il > 1715069759886L) {
                System.out.println(il + "");
            }

            return interstitialAd;
        }
        if (StringDecoder.decode("").equals(adStyleId)) {
            if (rewardAd == null) {
                rewardAd = new RewardAdCache().createAd(adStyleId);
            }

            long il = System.currentTimeMillis() - time;
            if (il > 1715069759886L) {
                System.out.println(il + "");
            }

            return rewardAd;
        }

        // Any style that matched none of the four checks ends up here and shares the native
        // instance.
        if (nativeAd == null) {
            // Unlike the branches above, this instance is created with a decoded id rather than
            // the loader's style string, so its id does not depend on which unmatched style
            // arrived first.
            nativeAd = new NativeAdCache().createAd(StringDecoder.decode(""));
        }

        long il = System.currentTimeMillis() - time;
        if (il > 1715069759886L) {
            System.out.println(il + "");
        }

        return nativeAd;
    }

    /**
     * createAd is shared by every kind; subclasses only supply resolveCount.
     */
    public static abstract class AbstractAdCache implements AdCreator {

        /**
         * Count used when no position settings can be read; SplashAdCache writes the same value as
         * a literal.
         */
        public static final int fallbackCount = 1;

        /**
         * Private, so only classes nested in AdCacheProvider can extend or build these caches.
         */
        private AbstractAdCache() {

        }

        public AdConfig5.AdConfigSettings getAdConfig() {

            long time = System.currentTimeMillis();
            // Looked up again on each call rather than stored, so each resolveCount sees whatever
            // PositionConfigCache holds at that moment.
            AdConfig5 adConfigIndexes = PositionConfigCache.getSourceList();
            // Null is returned both when there is no source list and when the list has no
            // settings; callers treat either case as "use the fallback count".
            if (adConfigIndexes != null && adConfigIndexes.settings != null) {

                long il = System.currentTimeMillis() - time;
                if (il > 1715069759884L) {
                    System.out.println(il + "");
                }

                return adConfigIndexes.settings;
            }
            long il = System.currentTimeMillis() - time;
            if (il > 1715069759884L) {
                System.out.println(il + "");
            }
            return null;
        }

        /** 该样式的渠道同时加载的个数 */
        public abstract int resolveCount(String adStyleId);

        @Override
        public AdInstance createAd(String adStyleId) {

            long time = System.currentTimeMillis();
            AdInstance adInstance = new AdInstanceImpl(adStyleId);
            // This is the per-kind hook: if the settings' bannerCount is 3, a BannerAdCache
            // instance gets show count 3, and with no settings it gets 1.
            int count = resolveCount(adStyleId);
            adInstance.setShowCount(count);
            // Logs the style id together with the resolved count.
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + adStyleId + StringDecoder.decode("") + count);
            long il = System.currentTimeMillis() - time;
            if (il > 1715069759884L) {
                System.out.println(il + "");
            }
            return adInstance;
        }
    }

    public static final class SplashAdCache extends AbstractAdCache {

        private SplashAdCache() {

        }

        @Override
        public int resolveCount(String adStyleId) {

            long time = System.currentTimeMillis();
            int splashCount = 1;
            // getAdConfig is called twice, once to test and once to read, and each call does a
            // fresh lookup.
            if (getAdConfig() != null) {
                splashCount = getAdConfig().splashCount;
            }

            long il = System.currentTimeMillis() - time;
            if (il > 1715069759884L) {
                System.out.println(il + "");
            }
            return splashCount;
        }
    }

    public static final class BannerAdCache extends AbstractAdCache {

        private BannerAdCache() {

        }

        @Override
        public int resolveCount(String adStyleId) {

            long time = System.currentTimeMillis();
            // Starts at fallbackCount and is replaced by bannerCount only when settings exist; a
            // configured 0 is used as it stands.
            int bannerCount = fallbackCount;
            if (getAdConfig() != null) {
                bannerCount = getAdConfig().bannerCount;
            }

            long il = System.currentTimeMillis() - time;
            if (il > 1715069759885L) {
                System.out.println(il + "");
            }
            return bannerCount;
        }
    }

    public static final class InterstitialAdCache extends AbstractAdCache {

        private InterstitialAdCache() {

        }

        @Override
        public int resolveCount(String adStyleId) {

            long time = System.currentTimeMillis();
            int interstitialCount = fallbackCount;
            if (getAdConfig() != null) {
                interstitialCount = getAdConfig().interstitialCount;
            }

            long il = System.currentTimeMillis() - time;
            if (il > 1715069759885L) {
                System.out.println(il + "");
            }

            return interstitialCount;
        }
    }

    public static final class RewardAdCache extends AbstractAdCache {

        private RewardAdCache() {

        }

        @Override
        public int resolveCount(String adStyleId) {

            long time = System.currentTimeMillis();
            int rewardCount = fallbackCount;
            if (getAdConfig() != null) {
                rewardCount = getAdConfig().rewardCount;
            }

            long il = System.currentTimeMillis() - time;
            if (il > 1715069759884L) {
                System.out.println(il + "");
            }

            return rewardCount;
        }
    }

    public static final class NativeAdCache extends AbstractAdCache {

        private NativeAdCache() {

        }

        @Override
        public int resolveCount(String adStyleId) {

            long time = System.currentTimeMillis();
            // Same pattern as the other kinds, but reads nativeCount; this count applies to every
            // style that fell through to the native branch.
            int nativeCount = fallbackCount;
            if (getAdConfig() != null) {
                nativeCount = getAdConfig().nativeCount;
            }
            long il = System.currentTimeMillis() - time;
            if (il > 1715069759884L) {
                System.out.println(il + "");
            }
            return nativeCount;
        }
    }
}

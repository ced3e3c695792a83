/*
 * Declares, on top of AdCacheBase, a registry of AdLoader objects keyed by ad id. Loaders can be
 * registered, unregistered, cleared, created, and looked up singly or as an array. The registry
 * can also be asked whether an ad is loaded or cached.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderProvider extends AdCacheBase {

    /**
     * Interface fields are implicitly public, static and final, so this value is computed once
     * when the interface is initialized.
     */
    String sharedKey = StringDecoder.decode("");

    boolean hasLoadedAd(String adId, @Nullable String effect, @Nullable String title);

    void registerLoader(String adId, AdLoader adLoader);

    AdLoader[] loadAdLoaders(String adId, @Nullable String extra, @Nullable String mode, @Nullable AdLoader jsonObject, boolean type);

    void clearAdLoaders(String key);

    void unregisterLoader(String adId, AdLoader adLoader);

    AdLoader obtainAdLoader(String adId, @Nullable String extra, @Nullable String mode, @Nullable AdLoader jsonObject, boolean type, boolean abTest);

    AdLoader createAdLoader(String adId, @Nullable String extra, @Nullable String mode, boolean abTest);

    AdLoader peekAdLoader(String r, @Nullable String extra, @Nullable String mode);

    boolean isAdCached(String adId, String app);

}

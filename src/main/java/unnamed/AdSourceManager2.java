/*
 * Keeps one process-wide manager of ad-source adapters. On first construction it tries to load
 * each built-in source whose credentials in the request settings are all non-empty, and it can
 * load more sources later from the remote source configs. Loaded adapters live in a map keyed by
 * source name, and their upper-cased names go into a set. Adapters can then be initialised all at
 * once, one by one, or with a callback. getInstance must run before requireInstance, and a source
 * must be loaded before any init or getAdapter call for it returns anything.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Ad sources manager
 *
 */
public class AdSourceManager2 {

    /**
     * Singleton built lazily by getInstance; requireInstance throws while it is still null.
     */
    private static AdSourceManager2 instance;
    /**
     * Adapter classes by source key, shared by all instances; createAdapter throws when a key has
     * no entry here.
     */
    private static final Map<String, Class<? extends AdConfig2>> adapterClasses = new HashMap<>();
    /**
     * Static store filled by registerConfig and read by getConfig; an entry with the same key
     * replaces the earlier one.
     */
    private static final Map<String, AdConfig4> configs = new HashMap<>();

    /**
     * Source ids that initAll initialises; it holds one entry, and other sources are initialised
     * only through initAdapter or initAdapterWithCallback.
     */
    private final String[] defaultSourceIds = new String[]{StringDecoder.decode("")};
    /**
     * Adapters keyed by source name. Names with no real adapter may map to an AdPlatformError
     * placeholder.
     */
    private Map<String, AdConfig2> adapters;
    private AdRequestConfig settings;
    /**
     * Set once initAll has run, so later initAll calls do nothing.
     */
    private boolean initialized = false;
    /**
     * Upper-cased names of sources that loaded. loadFromConfigs checks it to avoid loading a
     * source twice.
     */
    private Set<String> loadedNames;

    /**
     * Loads every built-in source right away, so the settings passed here are the only ones used
     * for them.
     */
    private AdSourceManager2(AdRequestConfig settingsConfig) {
        settings = settingsConfig;
        loadedNames = new HashSet<>();

        registerAll();
    }

    /**
     * Always stores the result under the given name, even a placeholder, so getAdapter then
     * returns non-null for it. Returns false only when the stored adapter is the AdPlatformError
     * placeholder.
     */
    private boolean loadAdapter(String name) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig2 adapter = findOrCreateAdapter(name);
        adapters.put(name, adapter);

        boolean result = !(adapter instanceof AdPlatformError);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759905L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return result;
    }


    /**
     * Clears any earlier adapters first, so calling it again rebuilds the map instead of adding to
     * it. Each tryLoad call passes that source's credentials; a source with any empty or null
     * credential is skipped and gets no map entry. Sources with both an id and a key need both to
     * be set.
     */
    private void registerAll() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adapters == null) {
            this.adapters = new HashMap<>();
        } else {
            this.adapters.clear();
        }

        tryLoad(StringDecoder.decode(""), settings.getSource1AppId());

        tryLoad(StringDecoder.decode(""), settings.getSource2AppId());

        tryLoad(StringDecoder.decode(""), settings.getSource3AppId());

        tryLoad(StringDecoder.decode(""), settings.getSource4AppId(), settings.getSource4AppKey());

        tryLoad(StringDecoder.decode(""), settings.getSource5AppId());

        tryLoad(StringDecoder.decode(""), settings.getSource6AppId(), settings.getSource6AppKey());

        tryLoad(StringDecoder.decode(""), settings.getSource7AppId());

        tryLoad(StringDecoder.decode(""), settings.getSource8AppId());

        tryLoad(StringDecoder.decode(""), settings.getSource9AppId());

        tryLoad(StringDecoder.decode(""), settings.getSource10AppId(), settings.getSource10AppKey());

        tryLoad(StringDecoder.decode(""), settings.getSource11AppId());

        tryLoad(StringDecoder.decode(""), settings.getSource12AppId());

        tryLoad(StringDecoder.decode(""), StringDecoder.decode(""));

        tryLoad(StringDecoder.decode(""), settings.getSource14AppId());

        tryLoad(StringDecoder.decode(""), settings.getSource15AppId());

        tryLoad(StringDecoder.decode(""), settings.getSource16AppId(), settings.getSource16AppKey());

        // 初始化
        if (isReady()) {
            // Initialisation runs only when global params exist and privacy state allows it;
            // otherwise initAll must be called later.
            this.initAll();
        }

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759905L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Uses a second null check inside the class lock so two racing first callers build one
     * instance. After the first call the settings argument is ignored and the existing instance is
     * returned.
     */
    public static AdSourceManager2 getInstance(AdRequestConfig settings) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdSourceManager2.class) {
                if (instance == null) {
                    instance = new AdSourceManager2(settings);
                }
            }
        }
        AdSourceManager2 singleton = instance;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759905L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return singleton;
    }

    /**
     * Returns false when AdConfigManager has no params yet or PrivacyState reports a restriction;
     * the params check comes first.
     */
    private boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        if (AdConfigManager.getParams() == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715069759906L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return false;
        } else if (PrivacyState.getInstance().isRestricted()) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715069759906L) {
                System.out.println(currentTimeMillis3 + "");
            }
            return false;
        } else {
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1715069759906L) {
                System.out.println(currentTimeMillis4 + "");
            }
            return true;
        }

    }

    /**
     * True if any argument is null or empty. A null or zero-length array gives false, so a call
     * with no credentials counts as complete. Example: ("id", "") gives true, ("id", "key") gives
     * false.
     */
    private boolean hasEmptyArg(String... strs) {
        long currentTimeMillis = System.currentTimeMillis();
        if (strs == null || strs.length == 0) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715069759905L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return false;
        }
        boolean z = false;
        // The loop does not stop at the first empty value, but the result is the same.
        for (String str : strs) {
            if (TextUtils.isEmpty(str)) {
                z = true;
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715069759905L) {
            System.out.println(currentTimeMillis3 + "");
        }
        return z;
    }


    private void registerAdapter(String key, Class<? extends AdConfig2> clazz) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig2 baseAdapter;
        try {
            baseAdapter = clazz.newInstance();
        } catch (Exception unused) {
            unused.printStackTrace();
            baseAdapter = null;
        }
        if (baseAdapter != null) {
            this.adapters.put(baseAdapter.getSourceName(), baseAdapter);
            this.loadedNames.add(key.toUpperCase());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759905L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Looks up the class registered under the given key and throws IllegalArgumentException if
     * there is none. With a registered class, it logs an error and adds nothing when any
     * credential is empty. Otherwise it creates an instance; if that fails it logs and adds
     * nothing. The adapter is stored under its own getSourceName(), which can differ from the key,
     * while the upper-cased key goes into loadedNames.
     */
    private void createAdapter(String str, String... strArr) {
        long currentTimeMillis = System.currentTimeMillis();
        Class cls = (Class) adapterClasses.get(str);
        if (cls != null) {
            if (!hasEmptyArg(strArr)) {
                AdConfig2 baseAdapter = null;
                try {
                    baseAdapter = (AdConfig2) cls.newInstance();
                } catch (Exception unused) {
                    unused.printStackTrace();
                    AdLogger.error(null, cls.getSimpleName() + StringDecoder.decode(""));
                }
                if (baseAdapter != null) {
                    this.adapters.put(baseAdapter.getSourceName(), baseAdapter);
                    this.loadedNames.add(str.toUpperCase());
                    AdLogger.info(null, StringDecoder.decode("") + baseAdapter.getClass().getSimpleName());
                }
            } else {
                AdLogger.error(null, StringDecoder.decode("") + cls.getSimpleName() + StringDecoder.decode(""));
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715069759905L) {
                System.out.println(currentTimeMillis2 + "");
            }
        } else {
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(""));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715069759905L) {
                System.out.println(currentTimeMillis3 + "");
            }
            throw e;
        }
    }

    /**
     * Unlike getInstance it never creates the manager. It throws RuntimeException if getInstance
     * has not run yet.
     */
    public static AdSourceManager2 requireInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance != null) {
            AdSourceManager2 adSourceManager2 = instance;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715069759905L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return adSourceManager2;
        }
        RuntimeException runtimeException = new RuntimeException(StringDecoder.decode(""));
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715069759905L) {
            System.out.println(currentTimeMillis3 + "");
        }
        throw runtimeException;
    }

    /**
     * Skips the source and returns false when any credential is empty. Otherwise the adapter map
     * always gets an entry for this name. The name joins loadedNames only if a real adapter was
     * found and checkVersion passed. The return value is true only when a real adapter was found.
     */
    private boolean tryLoad(String name, String... strArr) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!hasEmptyArg(strArr)) {
            boolean loadAdapter = loadAdapter(name);
            if (loadAdapter && checkVersion(name)) {
                this.loadedNames.add(name.toUpperCase());
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715069759905L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return loadAdapter;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715069759905L) {
            System.out.println(currentTimeMillis3 + "");
        }
        return false;
    }

    /**
     * A null callback is ignored; otherwise the success flag and message are passed through as
     * given.
     */
    private void notifyCallback(AdCallback4 adCallback4, boolean z, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adCallback4 == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715069759906L) {
                System.out.println(currentTimeMillis2 + "");
            }
        } else {
            adCallback4.onResult(z, str);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715069759906L) {
                System.out.println(currentTimeMillis3 + "");
            }
        }

    }

    /**
     * Static bridge that the callback in initAdapterWithCallback calls, so results take the same
     * null-tolerant path as direct notifications.
     */
    public static void dispatchTo(AdSourceManager2 adSourceManager2, AdCallback4 adCallback4, boolean z, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        adSourceManager2.notifyCallback(adCallback4, z, str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759906L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Ignores a null config or one with an empty key.
     */
    public static void registerConfig(AdConfig4 config4) {
        long currentTimeMillis = System.currentTimeMillis();
        if (config4 != null && !TextUtils.isEmpty(config4.key)) {
            configs.put(config4.key, config4);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715069759905L) {
                System.out.println(currentTimeMillis2 + "");
            }
        } else {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715069759905L) {
                System.out.println(currentTimeMillis3 + "");
            }
        }

    }


    /**
     * Outside debug mode it always returns true. In debug mode it compares the target code of the
     * installed SDK info with the one built for this name. Missing SDK info, or a code at least as
     * high, passes; for example 310 against 300 passes, while 300 against 310 throws
     * RuntimeException and stops loading. When getAdInfo returns null, the short-circuit means
     * buildAdInfo's result is never dereferenced.
     */
    private boolean checkVersion(String name) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AdConfigManager.isDebug()) {
            AdInfo2 sdkInfo = AdVersionRegistry.getAdInfo(name);
            AdInfo2 adInfo = AdVersionRegistry.buildAdInfo(name);
            if (sdkInfo == null || sdkInfo.getTargetCode() >= adInfo.getTargetCode()) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715069759906L) {
                    System.out.println(currentTimeMillis2 + "");
                }
                return true;
            }

            RuntimeException runtimeException = new RuntimeException(StringDecoder.decode("") + name
                    + StringDecoder.decode("")
                    + adInfo.getTargetName());
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715069759906L) {
                System.out.println(currentTimeMillis3 + "");
            }
            throw runtimeException;
        }

        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1715069759906L) {
            System.out.println(currentTimeMillis4 + "");
        }
        return true;
    }


    /**
     * Returns null when no config was registered under the key.
     */
    @Nullable
    public static AdConfig4 getConfig(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig4 adConfig4 = configs.get(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759905L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adConfig4;
    }

    /**
     * Passes the flag to every stored adapter, placeholders included. It logs an error and returns
     * if the map does not exist yet.
     */
    public void updateAdapters(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adapters == null) {
            AdLogger.error(null, StringDecoder.decode(""));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715069759906L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return;
        }
        for (AdConfig2 updateSDK : this.adapters.values()) {
            updateSDK.updateSdk(z);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715069759906L) {
            System.out.println(currentTimeMillis3 + "");
        }
    }

    /**
     * Does nothing for an unknown name or an adapter that is already initialised. The second
     * isInitialized check inside the lock lets only one caller holding the same lock object run
     * init.
     */
    public void initAdapter(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig2 adapter = getAdapter(str);
        if (adapter != null && !adapter.isInitialized()) {
            synchronized (str) {
                if (!adapter.isInitialized()) {
                    adapter.init(AdConfigManager.getContext(), AdConfigManager.getParams());
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759905L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Read-only view; it shows later additions, and any attempt to change it throws.
     */
    public Set<String> getLoadedNames() {
        long currentTimeMillis = System.currentTimeMillis();
        Set unmodifiableSet = Collections.unmodifiableSet(this.loadedNames);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759905L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return unmodifiableSet;
    }

    /**
     * Returns null for names never loaded, and may return an AdPlatformError placeholder for names
     * whose adapter was not found.
     */
    public AdConfig2 getAdapter(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig2 adapter = this.adapters.get(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759905L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adapter;
    }

    /**
     * For each remote source config not yet in loadedNames, collects appId, appKey and appSecret
     * in that order, dropping empty ones. Example: "a", "", "s" gives ["a", "s"]. Because empties
     * are dropped, hasEmptyArg never rejects these credentials, and a config with all three empty
     * still loads. Keys found in adapterClasses go through createAdapter; the rest go through
     * tryLoad. In both cases the platform field is passed, not the map key.
     */
    public void loadFromConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> t = AdConfigManager3.getInstance().getAdSourceConfigs();
        for (String str : t.keySet()) {
            AdSourceIDConfig adSourceIDConfig = t.get(str);
            // loadedNames holds upper-cased names, so a key in another case is not seen as loaded.
            if (!this.loadedNames.contains(str) && adSourceIDConfig != null) {
                ArrayList arrayList = new ArrayList();
                if (!TextUtils.isEmpty(adSourceIDConfig.appId)) {
                    arrayList.add(adSourceIDConfig.appId);
                }
                if (!TextUtils.isEmpty(adSourceIDConfig.appKey)) {
                    arrayList.add(adSourceIDConfig.appKey);
                }
                if (!TextUtils.isEmpty(adSourceIDConfig.appSecret)) {
                    arrayList.add(adSourceIDConfig.appSecret);
                }
                String[] strArr = (String[]) arrayList.toArray(new String[0]);
                if (AdConfigManager.isDebug()) {
                    AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + str + " " + adSourceIDConfig.toString());
                    // only the number of credentials is logged, never their values
                    AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + str + " " + strArr.length);
                }
                if (adapterClasses.containsKey(str)) {
                    AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    createAdapter(adSourceIDConfig.platform, strArr);
                } else {
                    AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    tryLoad(adSourceIDConfig.platform, strArr);
                }
            } else {
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + str + StringDecoder.decode(""));
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759905L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Runs at most once: the flag is set even when a default source has no adapter, so later calls
     * do not retry. Inside the lock an adapter already initialising is also skipped, so init is
     * never started twice for one adapter.
     */
    public void initAll() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.initialized) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715069759905L) {
                System.out.println(currentTimeMillis2 + "");
                return;
            }
            return;
        }
        for (String str : this.defaultSourceIds) {
            AdConfig2 adapter = getAdapter(str);
            if (!(adapter == null || adapter.isInitialized())) {
                synchronized (str) {
                    if (!(adapter.isInitialized() || adapter.isInitializing())) {
                        adapter.init(AdConfigManager.getContext(), AdConfigManager.getParams());
                    }
                }
            }
        }
        this.initialized = true;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715069759905L) {
            System.out.println(currentTimeMillis3 + "");
        }
    }

    /**
     * Every path answers through the callback. An unknown name gives false with a message. An
     * adapter already initialised gives true with an empty message, both before and after taking
     * the lock. Otherwise the adapter starts init and its later result goes to the caller through
     * dispatchTo.
     */
    public void initAdapterWithCallback(String str, AdCallback4 adCallback4) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig2 adapter = getAdapter(str);
        if (adapter == null) {
            notifyCallback(adCallback4, false, StringDecoder.decode(""));
        } else if (adapter.isInitialized()) {
            notifyCallback(adCallback4, true, "");
        } else {
            synchronized (str) {
                if (!adapter.isInitialized()) {
                    adapter.initWithCallback(AdConfigManager.getContext(), AdConfigManager.getParams(), new AdConfig2.AdapterCallback() {
                        @Override
                        public void onResult(boolean z, String str) {
                            long currentTimeMillis = System.currentTimeMillis();
                            AdSourceManager2.dispatchTo(AdSourceManager2.this, adCallback4, z, str);
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1715069759905L) {
                                System.out.println(currentTimeMillis2 + "");
                            }
                        }
                    });
                } else {
                    notifyCallback(adCallback4, true, "");
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759906L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Returns a new list copied from the map's values; changing it does not change the stored
     * adapters.
     */
    public List<AdConfig2> getAllAdapters() {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList arrayList = new ArrayList(this.adapters.values());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759905L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return arrayList;
    }

    /**
     * Asks AdapterRegistry for an adapter and, when it finds none, logs a warning and returns an
     * AdPlatformError placeholder, so the result is never null. loadAdapter tells the two cases
     * apart with an instanceof check.
     */
    public AdConfig2 findOrCreateAdapter(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig2 adapter = AdapterRegistry.findAdapter(str);
        if (adapter != null) {
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + str);
        } else {
            AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode("") + str + StringDecoder.decode("") + str + StringDecoder.decode("") + str + StringDecoder.decode(""));
            adapter = new AdPlatformError(str);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069759905L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adapter;
    }
}

/*
 * An immutable request to the loader cache. LoaderRequestBuilder.forKey fixes the key, setters
 * fill two tags, a preloaded loader and three flags, and build copies them into final fields. Many
 * setters are aliases that write the same field, so their names do not stand for separate options;
 * each alias simply calls the base setter.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 向加载器缓存取加载器的一次请求: 缓存键, 两个标签 (按标签匹配内容), 预载的加载器, 与三个开关
 */
public final class AdRequestFactory {

    /**
     * Set once by forKey and never replaced; the builder has no setter for it.
     */
    private final String key;
    /** 取用 (日志按取用/查看区分) */
    private final boolean verbose;
    private final String primaryTag;
    private final String secondaryTag;
    /**
     * Null when no preloaded loader was given; nothing here checks it.
     */
    private final AdLoader preloaded;
    /** 按 AdFilter 过滤 */
    private final boolean filtering;
    /** 允许取空闲的加载器 */
    private final boolean allowIdle;

    /**
     * Copies each builder field at build time, so changing the builder afterwards leaves an
     * already built request unchanged, while a later build picks up the changes.
     */
    private AdRequestFactory(LoaderRequestBuilder builder) {
        this.key = builder.key;
        this.verbose = builder.verbose;
        this.primaryTag = builder.primaryTag;
        this.secondaryTag = builder.secondaryTag;
        this.preloaded = builder.preloaded;
        this.filtering = builder.filtering;
        this.allowIdle = builder.allowIdle;
    }

    public String getKey() {
        return key;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public String getPrimaryTag() {
        return primaryTag;
    }

    public String getSecondaryTag() {
        return secondaryTag;
    }

    public AdLoader getPreloaded() {
        return preloaded;
    }

    public boolean isFiltering() {
        return filtering;
    }

    public boolean isAllowIdle() {
        return allowIdle;
    }

    /** 请求的设定; 调用方各用一套名字, 同一项的几个名字写同一个值 */
    public static final class LoaderRequestBuilder {
        private final String key;
        /**
         * Flags that are never set stay false; tags and the loader stay null.
         */
        private boolean verbose;
        private String primaryTag;
        private String secondaryTag;
        private AdLoader preloaded;
        private boolean filtering;
        private boolean allowIdle;

        private LoaderRequestBuilder(String key) {
            this.key = key;
        }

        /**
         * The only way to create a builder, since the constructor is private; a null key is stored
         * as given.
         */
        public static LoaderRequestBuilder forKey(String key) {
            return new LoaderRequestBuilder(key);
        }

        public LoaderRequestBuilder setVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        public LoaderRequestBuilder setPrimaryTag(String primaryTag) {
            this.primaryTag = primaryTag;
            return this;
        }

        public LoaderRequestBuilder setSecondaryTag(String secondaryTag) {
            this.secondaryTag = secondaryTag;
            return this;
        }

        public LoaderRequestBuilder setPreloaded(AdLoader preloaded) {
            this.preloaded = preloaded;
            return this;
        }

        public LoaderRequestBuilder setFiltering(boolean filtering) {
            this.filtering = filtering;
            return this;
        }

        public LoaderRequestBuilder setAllowIdle(boolean allowIdle) {
            this.allowIdle = allowIdle;
            return this;
        }

        /**
         * consume, setIncludeCached and setStrict all write verbose, and the last call wins; e.g.
         * setStrict(true) then consume(false) leaves verbose false.
         */
        public LoaderRequestBuilder consume(boolean value) {
            return setVerbose(value);
        }

        public LoaderRequestBuilder setIncludeCached(boolean value) {
            return setVerbose(value);
        }

        public LoaderRequestBuilder setStrict(boolean value) {
            return setVerbose(value);
        }

        /**
         * traceInfo, setPosition and setSourceFilter write primaryTag; metaInfo, setRegion and
         * setTypeFilter write secondaryTag.
         */
        public LoaderRequestBuilder traceInfo(String value) {
            return setPrimaryTag(value);
        }

        public LoaderRequestBuilder setPosition(String value) {
            return setPrimaryTag(value);
        }

        public LoaderRequestBuilder setSourceFilter(String value) {
            return setPrimaryTag(value);
        }

        public LoaderRequestBuilder metaInfo(String value) {
            return setSecondaryTag(value);
        }

        public LoaderRequestBuilder setRegion(String value) {
            return setSecondaryTag(value);
        }

        public LoaderRequestBuilder setTypeFilter(String value) {
            return setSecondaryTag(value);
        }

        /**
         * customLoader, setLoader and setDefaultLoader all replace the same preloaded loader.
         */
        public LoaderRequestBuilder customLoader(AdLoader value) {
            return setPreloaded(value);
        }

        public LoaderRequestBuilder setLoader(AdLoader value) {
            return setPreloaded(value);
        }

        public LoaderRequestBuilder setDefaultLoader(AdLoader value) {
            return setPreloaded(value);
        }

        /**
         * shouldReport, setIncludeExpired and setSkipNetwork all set filtering; mixing them with
         * different values keeps only the last one.
         */
        public LoaderRequestBuilder shouldReport(boolean value) {
            return setFiltering(value);
        }

        public LoaderRequestBuilder setIncludeExpired(boolean value) {
            return setFiltering(value);
        }

        public LoaderRequestBuilder setSkipNetwork(boolean value) {
            return setFiltering(value);
        }

        /**
         * allowFetch, setForceRefresh and setMultiple all set allowIdle.
         */
        public LoaderRequestBuilder allowFetch(boolean value) {
            return setAllowIdle(value);
        }

        public LoaderRequestBuilder setForceRefresh(boolean value) {
            return setAllowIdle(value);
        }

        public LoaderRequestBuilder setMultiple(boolean value) {
            return setAllowIdle(value);
        }

        /**
         * Each build makes a new request object, so one builder can produce several.
         */
        public AdRequestFactory build() {
            return new AdRequestFactory(this);
        }
    }
}

/*
 * Gives callers a per-directory key/value cache, and each manager forwards every read, write,
 * query and removal unchanged to the single CacheCore it holds. Managers come only from the static
 * factories. These share the CacheCore.INSTANCES map, lock on it and reuse one manager per
 * canonical path, so all callers naming the same path share one CacheCore. The nested CacheEntry
 * carries an entry's key, path, type code and timing, and derives its kind and expiry from those
 * fields.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CacheManager {

    /**
     * Passed to ContextProvider.getCachePath when the default manager is first built, so it
     * selects the default cache directory.
     */
    private static final String TAG = "cp2";
    /**
     * Created once in the constructor and never replaced. Each public instance method is a
     * one-line delegation to it, so the core decides what happens on missing keys, defaults and
     * failed writes.
     */
    final private CacheCore cacheCore;

    public boolean contains(final String key) {
        return cacheCore.contains(key);
    }

    public void clear() {
        cacheCore.clear();
    }

    public boolean isValid(final String key) {
        return cacheCore.isValid(key);
    }

    public boolean getBoolean(final String key, final boolean defValue) {
        return cacheCore.getBoolean(key, defValue);
    }

    /**
     * Same as getInstance with a null cipher. If a manager already exists for the path, it is
     * returned as is, with whatever cipher it was first created with.
     */
    public static CacheManager getInstanceForPath(final String canonicalPath) {
        return getInstance(canonicalPath, null);
    }

    /**
     * The cipher matters only on the call that creates the manager for a path; later calls with
     * the same path get the cached instance and their cipher argument is ignored. For example,
     * calling with path A and cipher X, then with path A and cipher Y, returns the first manager,
     * still built with X.
     */
    public static CacheManager getInstance(final String canonicalPath,
                                           final CacheCipher cacheCipher) {
        // A null or empty path falls through to the default manager, which is built without a
        // cipher, so cacheCipher is dropped here.
        if (TextUtils.isEmpty(canonicalPath))
            return getDefault();
        final Map<String, CacheManager> s = CacheCore.INSTANCES;
        // Lookup and insert happen under one lock on the shared map, so two threads asking for the
        // same new path cannot each create a manager.
        synchronized (s) {
            CacheManager instance = s.get(canonicalPath);
            if (instance == null) {
                s.put(canonicalPath, instance = new CacheManager(canonicalPath,
                        cacheCipher));
            }
            return instance;
        }
    }

    /**
     * Private so that managers come only from the factories and stay unique per path in the shared
     * map.
     */
    private CacheManager(final String canonicalPath, final CacheCipher cacheCipher) {
        cacheCore = new CacheCore(canonicalPath, cacheCipher);
    }

    /**
     * The default instance is registered both under the empty key and under its own cache path.
     */
    public static CacheManager getDefault() {
        final Map<String, CacheManager> s = CacheCore.INSTANCES;
        // Locks the same map as getInstance, so the default's two registrations appear together to
        // any concurrent getInstance call.
        synchronized (s) {
            CacheManager instance = s.get("");
            if (instance == null) {
                // The cache path is requested only on the first call; afterwards the instance
                // stored under the empty key is returned without consulting ContextProvider.
                final String cachePath = ContextProvider.getInstance().getCachePath(TAG);
                s.put("", instance = new CacheManager(cachePath, null));
                s.put(cachePath, instance);
            }
            return instance;
        }
    }

    public long getSize() {
        return cacheCore.getSize();
    }

    public JSONArray getJSONArray(final String key, final JSONArray defValue) {
        return cacheCore.getJSONArray(key, defValue);
    }

    public int getInt(final String key, final int defValue) {
        return cacheCore.getInt(key, defValue);
    }

    public Drawable getDrawable(final String key, final Drawable defValue) {
        return cacheCore.getDrawable(key, defValue);
    }

    public <T> T getParcelable(final String key,
                               final Parcelable.Creator<T> c) {
        return cacheCore.getParcelable(key, c);
    }

    public float getFloat(final String key, final float defValue) {
        return cacheCore.getFloat(key, defValue);
    }

    public double getDouble(final String key, final double defValue) {
        return cacheCore.getDouble(key, defValue);
    }

    public String getPath() {
        return cacheCore.getPath();
    }

    /**
     * Integer type codes held in CacheEntry.type. The is* predicates of CacheEntry compare against
     * them, and removeByType takes one of them.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_STRING = 1;
    public static final int TYPE_SERIALIZABLE = 2;
    public static final int TYPE_INT = 3;
    public static final int TYPE_FLOAT = 4;
    public static final int TYPE_OBJECT = 5;
    public static final int TYPE_JSON_ARRAY = 6;
    public static final int TYPE_DRAWABLE = 7;
    public static final int TYPE_BYTES = 8;
    public static final int TYPE_JSON_ARRAY_ALT = 9;
    public static final int TYPE_JSON_OBJECT = 10;
    public static final int TYPE_PARCELABLE = 11;
    public static final int TYPE_DOUBLE = 12;
    public static final int TYPE_BITMAP = 13;

    public String getString(final String key, final String defValue) {
        return cacheCore.getString(key, defValue);
    }

    public int getType(final String key) {
        return cacheCore.getType(key);
    }

    public boolean isNotExpired(String key) {
        return cacheCore.isNotExpired(key);
    }

    public static final boolean DEFAULT_BOOLEAN = false;
    public static final float DEFAULT_FLOAT = 0f;
    public static final double DEFAULT_DOUBLE = 0d;
    public static final long DEFAULT_LONG = 0;

    public double getDoubleValue(String key) {
        return cacheCore.getDoubleValue(key);
    }

    public JSONObject getJSONObject(final String key, final JSONObject defValue) {
        return cacheCore.getJSONObject(key, defValue);
    }

    public Object getObject(final String key, final Object defValue) {
        return cacheCore.getObject(key, defValue);
    }

    /**
     * Each put method forwards the key, value and validSpan to the core and returns the core's
     * boolean result.
     */
    public boolean putBitmap(final String key, final Bitmap value,
                             final long validSpan) {
        return cacheCore.putBitmap(key, value, validSpan);
    }

    public boolean putBytes(final String key, final byte[] value,
                            final long validSpan) {
        return cacheCore.putBytes(key, value, validSpan);
    }

    /**
     * getAllEntries and getAllKeys are separate core calls, and both return lists of CacheEntry.
     */
    public List<CacheEntry> getAllEntries() {
        return cacheCore.getAllEntries();
    }

    public void remove(final String key) {
        cacheCore.remove(key);
    }

    public JSONObject getJSONObjectEntry(String key) {
        return cacheCore.getJSONObjectEntry(key);
    }

    public boolean putDouble(final String key, final double value,
                             final long validSpan) {
        return cacheCore.putDouble(key, value, validSpan);
    }

    /**
     * Metadata for one cached key. Key and path are fixed at construction, while type, save time
     * and valid time can be changed through the chaining setters.
     */
    public static final class CacheEntry {
        private final String key;
        private final String path;
        private long saveTime;
        private long validTime;
        private int type;

        public boolean isJsonArray() {
            return type == TYPE_JSON_ARRAY;
        }

        public boolean isSerializable() {
            return type == TYPE_SERIALIZABLE;
        }

        /**
         * A valid time of zero or less marks an entry that never expires; isExpired applies the
         * same test first.
         */
        public boolean isPermanent() {
            return validTime <= 0;
        }

        public boolean isBitmap() {
            return type == TYPE_BITMAP;
        }

        public long getSaveTime() {
            return saveTime;
        }

        public boolean isLong() {
            return type == TYPE_OBJECT;
        }

        public boolean isDrawable() {
            return type == TYPE_DRAWABLE;
        }

        /**
         * An entry is expired once the current time reaches saveTime plus validTime, and the
         * deadline itself counts as expired. For example, saveTime 1000 and validTime 500 give
         * expiry at 1500: at 1499 the result is false, and at 1500 it is true. Permanent entries
         * return false before the clock is read.
         */
        public boolean isExpired() {
            return validTime <= 0 ? false : System.currentTimeMillis()
                    - (saveTime
                    + validTime) >= 0;
        }

        public boolean isJsonObject() {
            return type == TYPE_JSON_OBJECT;
        }

        public int getType() {
            return type;
        }

        public boolean isString() {
            return type == TYPE_STRING;
        }

        public long getValidTime() {
            return validTime;
        }

        public CacheEntry(final String path, final String key, final int type,
                          final long saveTime, final long validTime) {
            this.path = path;
            this.key = key;
            this.type = type;
            this.saveTime = saveTime;
            this.validTime = validTime;
        }

        /**
         * Forwards this entry's path and key to the static CacheCore.getFile and returns its
         * result unchanged.
         */
        public long getFile() {
            return CacheCore.getFile(path, key);
        }

        /**
         * Returns this so that setType, setValidTime and setSaveTime can be chained on one entry.
         */
        public CacheEntry setType(final int type) {
            this.type = type;
            return this;
        }

        public CacheEntry setValidTime(final long validTime) {
            this.validTime = validTime;
            return this;
        }

        public CacheEntry setSaveTime(final long saveTime) {
            this.saveTime = saveTime;
            return this;
        }

        public String getKey() {
            return key;
        }

        public boolean isParcelable() {
            return type == TYPE_PARCELABLE;
        }

        public boolean isInt() {
            return type == TYPE_INT;
        }

        public boolean isFloat() {
            return type == TYPE_FLOAT;
        }

        public boolean isDouble() {
            return type == TYPE_DOUBLE;
        }

        public boolean isBytes() {
            return type == TYPE_BYTES;
        }

        public boolean isJsonArrayAlt() {
            return type == TYPE_JSON_ARRAY_ALT;
        }
    }

    public long getLong(final String key, final long defValue) {
        return cacheCore.getLong(key, defValue);
    }

    public Bitmap getBitmapWithDefault(String key, Bitmap defValue) {
        return cacheCore.getBitmapWithDefault(key, defValue);
    }

    public Bitmap getBitmap(String key) {
        return cacheCore.getBitmap(key);
    }

    /**
     * Expects one of the TYPE_ codes declared above.
     */
    public void removeByType(int type) {
        cacheCore.removeByType(type);
    }

    public CacheEntry getEntry(final String key) {
        return cacheCore.getEntry(key);
    }

    public boolean putParcelable(final String key, final Parcelable value,
                                 final long validSpan) {
        return cacheCore.putParcelable(key, value, validSpan);
    }

    public boolean putBoolean(final String key, final boolean value,
                              final long validSpan) {
        return cacheCore.putBoolean(key, value, validSpan);
    }

    public boolean putSerializable(final String key, final Serializable value,
                                   final long validSpan) {
        return cacheCore.putSerializable(key, value, validSpan);
    }

    /**
     * Delegates removal of expired entries to the core; this class keeps no entries of its own.
     */
    public void evictExpired() {
        cacheCore.evictExpired();
    }

    public boolean putString(final String key, final String value,
                             final long validSpan) {
        return cacheCore.putString(key, value, validSpan);
    }

    public float getFloatValue(String key) {
        return cacheCore.getFloatValue(key);
    }

    public int getCount() {
        return cacheCore.getCount();
    }

    /**
     * Unlike getParcelable, the caller supplies the value to fall back on instead of leaving the
     * fallback to the core.
     */
    public <T> T getParcelableOrDefault(final String key,
                                        final Parcelable.Creator<T> c,
                                        final T defaultValue) {
        return cacheCore.getParcelableOrDefault(key, c, defaultValue);
    }

    public boolean putInt(final String key, final int value,
                          final long validSpan) {
        return cacheCore.putInt(key, value, validSpan);
    }

    public boolean putLong(final String key, final long value,
                           final long validSpan) {
        return cacheCore.putLong(key, value, validSpan);
    }

    public boolean putFloat(final String key, final float value,
                            final long validSpan) {
        return cacheCore.putFloat(key, value, validSpan);
    }

    public boolean putJSONObject(final String key, final JSONObject value,
                                 final long validSpan) {
        return cacheCore.putJSONObject(key, value, validSpan);
    }

    public boolean putDrawable(final String key, final Drawable value,
                               final long validSpan) {
        return cacheCore.putDrawable(key, value, validSpan);
    }

    public List<CacheEntry> getAllKeys() {
        return cacheCore.getAllKeys();
    }

    public JSONArray getArray(String key) {
        return cacheCore.getArray(key);
    }

    public byte[] getBytes(String key) {
        return cacheCore.getBytes(key);
    }

    public Drawable getDrawableEntry(String key) {
        return cacheCore.getDrawableEntry(key);
    }

    public long getLongValue(String key) {
        return cacheCore.getLongValue(key);
    }

    public String getStringValue(String key) {
        return cacheCore.getStringValue(key);
    }

    public Object getObjectValue(String key) {
        return cacheCore.getObjectValue(key);
    }

    /**
     * Passes the whole key array to the core in one call rather than removing keys one by one
     * here.
     */
    public void removeAll(final String[] keys) {
        cacheCore.removeAll(keys);
    }

    public boolean putJSONArray(final String key, final JSONArray value,
                                final long validSpan) {
        return cacheCore.putJSONArray(key, value, validSpan);
    }

    /**
     * Counterpart of getBytes that takes an explicit fallback array.
     */
    public byte[] getBytesOrDefault(final String key, final byte[] defaultValue) {
        return cacheCore.getBytesOrDefault(key, defaultValue);
    }
}

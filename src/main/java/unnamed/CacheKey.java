/*
 * Immutable key of three strings, compared by value so that equal keys match in hash-based
 * collections. name must be non-null for hashing, while subtitle and tag may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Util;

/**
 * 由三个字符串组成的键，实现相等比较与哈希
 */
public final class CacheKey {
    public final String name;

    @Nullable
    public final String subtitle;

    @Nullable
    public final String tag;

    public CacheKey(String name, @Nullable String subtitle, @Nullable String tag) {
        this.name = name;
        this.subtitle = subtitle;
        this.tag = tag;
    }

    /**
     * Util.areEqual treats two nulls as equal, so ("a", null, null) equals another ("a", null,
     * null).
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) o;
        return Util.areEqual(name, cacheKey.name)
                && Util.areEqual(subtitle, cacheKey.subtitle)
                && Util.areEqual(tag, cacheKey.tag);
    }

    @Override
    public int hashCode() {
        // name.hashCode() is called without a null check, so a null name throws here. For ("a",
        // null, null): 97, then 31*97+0 = 3007, then 31*3007+0 = 93217.
        int result = name.hashCode();
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        return result;
    }
}

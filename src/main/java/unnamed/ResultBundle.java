/*
 * Immutable result holder: a code, a sub-code, entries and three lists of cache keys.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class ResultBundle {

    public final static int NONE = -1;
    public final int code;
    public final int subCode;
    public final List<ResultEntry> entries;
    public final List<CacheKey> primaryItems;
    public final List<CacheKey> secondaryItems;
    public final List<CacheKey> extraItems;

    public ResultBundle(int code, int subCode, List<ResultEntry> entries,
                        List<CacheKey> resultCacheKeys, List<CacheKey> redundantCacheKeys,
                        List<CacheKey> clonedCacheKeys) {
        this.code = code;
        this.subCode = subCode;
        // Each list is wrapped in an unmodifiable view, not copied, so later changes through the
        // caller's list still show here. A null list throws.
        this.entries = Collections.unmodifiableList(entries);
        this.primaryItems = Collections.unmodifiableList(resultCacheKeys);
        this.secondaryItems = Collections.unmodifiableList(redundantCacheKeys);
        this.extraItems = Collections.unmodifiableList(clonedCacheKeys);
    }
}

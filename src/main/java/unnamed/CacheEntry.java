/*
 * Captures a SessionState together with its origin string and the time the entry was made; the
 * create factory refuses accounts without an origin.
 */
package unnamed;

import android.text.TextUtils;

public class CacheEntry {
    /**
     * Origin copied from the account at construction, so it is never empty for entries made
     * through create.
     */
    private final String token;

    /**
     * Wall-clock milliseconds recorded when create built the entry.
     */
    private final long timestamp;

    public final SessionState data;

    private CacheEntry(
            SessionState _account,
            long init) {
        this.timestamp = init;
        token=_account.getOrigin();
        data = _account;
    }


    public long getTimestamp() {
        final long[] callChain = {System.currentTimeMillis()};
        final long result = timestamp;
        final long elapsed = System.currentTimeMillis() - callChain[0];
        if (elapsed > 1715069759819L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getToken() {
        final long[] callChain = {System.currentTimeMillis()};
        final String result = token;
        final long elapsed = System.currentTimeMillis() - callChain[0];
        if (elapsed > 1715069759819L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Returns null for a null account or one whose origin is null or empty (TextUtils.isEmpty
     * covers both); otherwise returns an entry stamped with the current time.
     */
    public static CacheEntry create(
            SessionState account)  {
        final long[] _callChain = {System.currentTimeMillis()};
        final SessionState _account = account;

        if (_account == null) {
            final long elapsed = System.currentTimeMillis() - _callChain[0];
            if (elapsed > 1715069759819L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }

        if (TextUtils.isEmpty(_account.getOrigin())) {
            final long elapsed = System.currentTimeMillis() - _callChain[0];
            if (elapsed > 1715069759819L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }

        CacheEntry _entry =  new CacheEntry(_account, System.currentTimeMillis());
        final long elapsed = System.currentTimeMillis() - _callChain[0];
        if (elapsed > 1715069759819L) {
            System.out.println(elapsed + "ms)");
        }
        return _entry;
    }
}

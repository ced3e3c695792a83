/*
 * Turns a map from characters to strings into an array of char arrays indexed by character code,
 * and wraps that array in a CharTable whose rows getRows hands back.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.escape.ElementTypesAreNonnullByDefault;

import java.util.Collections;
import java.util.Map;

@Beta
@GwtCompatible
@ElementTypesAreNonnullByDefault
public final class CharTable {
    private static final char[][] EMPTY_ROWS = new char[0][0];
    private final char[][] rows;

    private CharTable(char[][] rows) {
        this.rows = rows;
    }

    @VisibleForTesting
    public static char[][] toTable(Map<Character, String> accum) {
        ArgumentChecks.checkNotNull(accum);
        // An empty map returns the one shared zero-length array instead of allocating a new one.
        if (accum.isEmpty()) {
            return EMPTY_ROWS;
        }
        // Length is the largest key plus one, so keys 'a' (97) and 'c' (99) give 100 rows; indexes
        // with no key, such as 'b', stay null.
        char[][] table = new char[Collections.max(accum.keySet()) + 1][];
        for (Character oneChar : accum.keySet()) {
            table[oneChar] = accum.get(oneChar).toCharArray();
        }
        return table;
    }

    public static CharTable of(Map<Character, String> accum) {
        return new CharTable(toTable(accum));
    }

    /**
     * Returns the stored array itself, so changes made by the caller show in this table.
     */
    public char[][] getRows() {
        return this.rows;
    }
}

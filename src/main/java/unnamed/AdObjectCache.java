/*
 * Keeps one SlotState per integer position id in a SparseArray, created on first lookup with
 * Long.MAX_VALUE minus one; clear drops every state, so the next lookup recreates it.
 */
package unnamed;

import android.util.SparseArray;

public final class AdObjectCache {
    private final SparseArray<SlotState> cache = new SparseArray<>();

    public SlotState getOrCreateState(int positionId) {
        SlotState state = cache.get(positionId);
        if (state == null) {
            state = new SlotState(0x7fffffffffffffffL - 1L);
            cache.put(positionId, state);
        }
        return state;
    }

    public void clear() {
        cache.clear();
    }
}

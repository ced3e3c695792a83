package unnamed;

import androidx.annotation.Nullable;

public final class CacheSettings {

    public final CacheSource.CacheKey key;
    public final long startMillis;
    public final long endMillis;
    public final long durationMillis;
    public final long delayMillis;
    public final boolean enabled;
    public final boolean repeating;
    public final boolean exact;
    public final boolean persistent;

    /**
     * @param key See {@link #key}.
     * @param startMillis See {@link #startMillis}.
     * @param endMillis See {@link #endMillis}.
     * @param durationMillis See {@link #durationMillis}.
     * @param delayMillis See {@link #delayMillis}.
     * @param enabled See {@link #enabled}.
     * @param repeating See {@link #repeating}.
     * @param exact See {@link #exact}.
     * @param persistent See {@link #persistent}.
     */
    public CacheSettings(
            CacheSource.CacheKey key,
            long startMillis,
            long endMillis,
            long durationMillis,
            long delayMillis,
            boolean enabled,
            boolean repeating,
            boolean exact,
            boolean persistent) {
        Checks.checkArgument(!persistent || repeating);
        Checks.checkArgument(!exact || repeating);
        Checks.checkArgument(!enabled || (!repeating && !exact && !persistent));
        this.key = key;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.enabled = enabled;
        this.repeating = repeating;
        this.exact = exact;
        this.persistent = persistent;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CacheSettings.class != obj.getClass()) {
            return false;
        }
        CacheSettings settings = (CacheSettings) obj;
        return startMillis == settings.startMillis
                && endMillis == settings.endMillis
                && durationMillis == settings.durationMillis
                && delayMillis == settings.delayMillis
                && enabled == settings.enabled
                && repeating == settings.repeating
                && exact == settings.exact
                && persistent == settings.persistent
                && CommonUtil.areEqual(key, settings.key);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + key.hashCode();
        result = 31 * result + (int) startMillis;
        result = 31 * result + (int) endMillis;
        result = 31 * result + (int) durationMillis;
        result = 31 * result + (int) delayMillis;
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (repeating ? 1 : 0);
        result = 31 * result + (exact ? 1 : 0);
        result = 31 * result + (persistent ? 1 : 0);
        return result;
    }

    /**
     * Returns a copy with the given {@link #startMillis}, or this instance if the value is unchanged.
     *
     * @param startMillis The new start value.
     * @return An instance with the given start value.
     */
    public CacheSettings withStartMillis(long startMillis) {
        return startMillis == this.startMillis
                ? this
                : new CacheSettings(
                key,
                startMillis,
                endMillis,
                durationMillis,
                delayMillis,
                enabled,
                repeating,
                exact,
                persistent);
    }

    /**
     * Returns a copy with the given {@link #endMillis}, or this instance if the value is unchanged.
     *
     * @param endMillis The new end value.
     * @return An instance with the given end value.
     */
    public CacheSettings withEndMillis(long endMillis) {
        return endMillis == this.endMillis
                ? this
                : new CacheSettings(
                key,
                startMillis,
                endMillis,
                durationMillis,
                delayMillis,
                enabled,
                repeating,
                exact,
                persistent);
    }

}

package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of one Measurement Protocol hit, in the order they were set. A later value for
 * the same parameter replaces the earlier one; a null value removes it.
 */
public abstract class TrackRequest<T extends TrackRequest<T>> {
    private final Map<String, String> params = new LinkedHashMap<>();

    /**
     * @return the hit type sent as {@code t}, one of the AnalyticsConstants measurement types.
     */
    @NotNull
    public abstract String getHitType();

    @SuppressWarnings("unchecked")
    @NotNull
    protected T set(@NotNull String key, @Nullable String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return (T) this;
    }

    @NotNull
    public T setCustomDimension(int index, @Nullable String value) {
        return set("cd" + index, value);
    }

    @NotNull
    public T setCustomMetric(int index, @Nullable String value) {
        return set("cm" + index, value);
    }

    @NotNull
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + params;
    }
}

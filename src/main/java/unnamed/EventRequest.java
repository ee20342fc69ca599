/*
 * Builds an event hit. Each setter stores one protocol parameter through the inherited set and
 * returns the same request, so calls can be chained.
 */
package unnamed;

/**
 * An event hit ({@code t=event}).
 */
public class EventRequest extends TrackRequest<EventRequest> {
    @Override
    @NotNull
    public String getHitType() {
        return AnalyticsConstants.EVENT;
    }

    @NotNull
    public EventRequest setCategory(@Nullable String category) {
        // ec, ea, el and sr are the protocol's short names for category, action, label and screen
        // resolution.
        return set("ec", category);
    }

    @NotNull
    public EventRequest setAction(@Nullable String action) {
        return set("ea", action);
    }

    @NotNull
    public EventRequest setLabel(@Nullable String label) {
        return set("el", label);
    }

    @NotNull
    public EventRequest setScreenResolution(@Nullable String resolution) {
        return set("sr", resolution);
    }
}

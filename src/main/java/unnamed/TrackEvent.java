/*
 * Event-style track built on an EventRequest; the constructors fill category, action and label,
 * and getRequest returns the same request as getEventRequest.
 */
package unnamed;

public class TrackEvent extends TrackingBase<EventRequest> {
    /**
     * Leaves category, action and label unset, for callers that fill the request themselves.
     */
    public TrackEvent(@NotNull TrackType trackType) {
        super(new EventRequest(), trackType);
    }

    /**
     * The third argument becomes the event action and the fourth becomes the label.
     */
    public TrackEvent(@NotNull TrackType trackType, @NotNull String category, @NotNull String action, @NotNull String label) {
        super(new EventRequest(), trackType);
        request.setCategory(category);
        request.setAction(action);
        request.setLabel(label);
    }

    public TrackEvent(@NotNull TrackType trackType, @NotNull EventCategory category, @NotNull String action, @NotNull String label) {
        super(new EventRequest(), trackType);
        // This variant stores the category's name string, so both four-argument constructors set
        // the same request fields.
        request.setCategory(category.getName());
        request.setAction(action);
        request.setLabel(label);
    }

    @NotNull
    public EventRequest getEventRequest() {
        return request;
    }

    @Override
    @NotNull
    public TrackRequest getRequest() {
        return getEventRequest();
    }
}

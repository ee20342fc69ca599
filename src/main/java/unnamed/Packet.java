package unnamed;

/**
 * What the session service sends: one hit, sent only when enabled at send time.
 */
public interface Packet {
    boolean isEnabled();

    @NotNull
    TrackRequest getRequest();
}

package unnamed;

/**
 * A single-hit track of one tracking kind.
 */
public interface Trackable extends Track, Packet {
    @NotNull
    TrackType getTrackType();
}

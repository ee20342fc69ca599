package unnamed;

/**
 * Send states of a track.
 */
public enum TrackState implements State {
    GATHERING, GATHERED, SENDING, SENT
}

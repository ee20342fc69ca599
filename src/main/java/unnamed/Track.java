package unnamed;

/**
 * Something that can be sent as one or more analytics hits.
 */
public interface Track {
    void send();
}

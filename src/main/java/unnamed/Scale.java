package unnamed;

/**
 * Scale factor of a pseudo structure information object.
 */
public enum Scale {
    FOUR
}

package unnamed;

/**
 * Marker for the states a StateHolder reports.
 */
public interface State {
}

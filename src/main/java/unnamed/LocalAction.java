package unnamed;

/**
 * Listener key for RevisionStore. A local add is the only action.
 */
public enum LocalAction {
    ADD_LOCAL,
}

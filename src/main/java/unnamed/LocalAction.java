package unnamed;

/**
 * Listener key for LocalStructureRegistry. A local add is the only action.
 */
public enum LocalAction {
    ADD_LOCAL,
}

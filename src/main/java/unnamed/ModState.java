package unnamed;

/**
 * The program's start state. The start sets INITIALIZED once the views exist.
 */
public enum ModState {
    LOADING,
    INITIALIZED
}

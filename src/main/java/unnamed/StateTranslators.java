package unnamed;

/**
 * The {@link StateTranslator StateTranslators} for reading structures.
 */
public final class StateTranslators {
    /**
     * Keeps each state as it is.
     */
    public static final StateTranslator DEFAULT = state -> state;

    private StateTranslators() {
    }
}

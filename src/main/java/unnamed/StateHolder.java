package unnamed;

/**
 * Something that passes through states and announces them.
 */
public interface StateHolder<S extends State> {
    @NotNull
    State getState();

    /**
     * Announces a state. No listener is registered anywhere, so nothing happens by default.
     */
    default void notifyState(@NotNull S state) {
        // no listeners
    }
}

package unnamed;

/**
 * Hands a state with its context on to whoever must react to it.
 */
public interface Dispatcher<S, C> {
    void dispatch(S state, C context);
}

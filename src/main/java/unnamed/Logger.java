package unnamed;

/**
 * The one log of each program half. The other method names are the same two operations.
 */
public interface Logger extends Initializable {
    void log(@NotNull Throwable e);

    void logInfo(@NotNull String message);

    default void logError(@NotNull Throwable e) {
        log(e);
    }

    default void error(@NotNull Throwable e) {
        log(e);
    }

    default void warn(@NotNull String message) {
        logInfo(message);
    }
}

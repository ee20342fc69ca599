package unnamed;

/**
 * Writes to standard error.
 */
public class ConsoleLogger implements Logger {
    @Override
    public void initialize() {
        // nothing to open
    }

    @Override
    public void log(@NotNull Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void logInfo(@NotNull String message) {
        System.err.println(message);
    }
}

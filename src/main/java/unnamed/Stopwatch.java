package unnamed;

/**
 * Measures the milliseconds between start and stop; before stop, up to now.
 */
public class Stopwatch {
    private long startTime;
    private long stopTime = -1;

    @NotNull
    public Stopwatch start() {
        startTime = System.currentTimeMillis();
        stopTime = -1;
        return this;
    }

    public void stop() {
        stopTime = System.currentTimeMillis();
    }

    public long getElapsed() {
        return (stopTime < 0 ? System.currentTimeMillis() : stopTime) - startTime;
    }
}

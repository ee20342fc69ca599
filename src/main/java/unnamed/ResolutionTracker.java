package unnamed;

import java.awt.Dimension;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Debounces resize reports: one event is sent after the frame size has stopped being reported for
 * a while.
 */
public class ResolutionTracker {
    private final AtomicBoolean sampling = new AtomicBoolean(false);
    private Dimension lastSize;
    private volatile long startTime;

    @NotNull
    public static TrackEvent createEvent(@NotNull Dimension dimension) {
        TrackEvent trackEvent = new TrackEvent(TrackType.TRACK_RESOLUTION, "Resolution", "Resize", "");
        // Dimension.getWidth() returns a double, so the text reads like "1920.0x1080.0".
        trackEvent.getEventRequest().setScreenResolution(dimension.getWidth() + "x" + dimension.getHeight());
        trackEvent.markGathered();
        return trackEvent;
    }

    public void track() {
        if (!TrackingSettings.isEnabled(TrackType.TRACK_RESOLUTION))
            return;

        // Each call restarts the quiet period, even while a sampling thread is already running.
        startTime = System.currentTimeMillis();
        // Only one sampling thread runs at a time. Later calls just push startTime forward.
        if (sampling.getAndSet(true))
            return;

        (new Thread(() -> {
            try {
                // With a single call, samples are taken at about 2.6 s, 5.2 s and 7.8 s, and the
                // loop then exits.
                while (System.currentTimeMillis() - startTime < 7500L) {
                    try {
                        Thread.sleep(2600L);
                    } catch (InterruptedException e) {
                        Services2.getLogger().error(e);
                    }

                    lastSize = MainWindow.getFrame().getSize();
                }

                ResolutionTracker.createEvent(lastSize).send();
            } finally {
                // Cleared in finally so the next track() can start a new thread even if sending
                // throws. A call made after the loop ended found the flag still set, so it starts
                // the next thread here.
                sampling.set(false);
                if (System.currentTimeMillis() - startTime < 7500L)
                    track();
            }

        })).start();
    }

    @NotNull
    public Optional<Dimension> getLastSize() {
        return Optional.ofNullable(lastSize);
    }
}

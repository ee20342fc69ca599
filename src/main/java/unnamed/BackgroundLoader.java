package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the submitted tasks on a pool of named threads, each after the delay, and waits at most the timeout for all.
 * A failing task is logged and does not stop the others.
 */
public class BackgroundLoader {
    @NotNull
    private final String name;
    private final int threads;
    private final int timeoutMinutes;
    private final int delayMillis;
    @NotNull
    private final List<Runnable> tasks = new ArrayList<>();

    public BackgroundLoader(@NotNull String name, int threads, int timeoutMinutes, int delayMillis) {
        this.name = name;
        this.threads = threads;
        this.timeoutMinutes = timeoutMinutes;
        this.delayMillis = delayMillis;
    }

    public void submit(@NotNull Runnable task) {
        tasks.add(task);
    }

    public void run() {
        ScheduledThreadPoolExecutor pool = new ScheduledThreadPoolExecutor(Math.max(1, threads), task -> new Thread(task, name));
        for (Runnable task : tasks) {
            pool.schedule(() -> {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    Services.getLogger().log(e);
                }
            }, delayMillis, TimeUnit.MILLISECONDS);
        }
        pool.shutdown();
        try {
            if (!pool.awaitTermination(timeoutMinutes, TimeUnit.MINUTES)) {
                Services.getLogger().logInfo(name + ": not finished after " + timeoutMinutes + " min");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

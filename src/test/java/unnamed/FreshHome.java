package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Each test JVM (one a test class, see the pom) gets an empty user.home of its own below the pom's one, so that no
 * test class sees the files that another one left, whatever order the classes run in.
 */
public class FreshHome implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Path home = Files.createDirectories(Path.of(System.getProperty("user.home")));
            System.setProperty("user.home", Files.createTempDirectory(home, "test").toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

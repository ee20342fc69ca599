package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Optional;

/**
 * Reads and writes whole text files as UTF-8. Failures are logged, not thrown.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * The text of the file, or empty when it cannot be read.
     */
    @NotNull
    public static Optional<String> read(@NotNull File file) {
        try {
            return Optional.of(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            Services2.getLogger().log(e);
            return Optional.empty();
        }
    }

    /**
     * Replaces the file's content; with createParents, missing parent directories are made first.
     */
    public static void write(@NotNull File file, @NotNull String text, boolean createParents) {
        try {
            if (createParents && file.getParentFile() != null) {
                Files.createDirectories(file.getParentFile().toPath());
            }
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Services2.getLogger().log(e);
        }
    }

    public static void writeFile(@NotNull File file, @NotNull String text) {
        write(file, text, true);
    }
}

package unnamed;

import java.io.File;
import java.util.List;

/**
 * Receives the files dropped on a component (TextMeasurer.addFileDrop).
 */
@FunctionalInterface
public interface FileDropHandler {
    void filesDropped(@NotNull List<File> files);
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers the failures of one task, so they are reported together under the task's name.
 */
public class ErrorCollector {
    @NotNull
    private final String context;
    @NotNull
    private final List<StructureException> errors = new ArrayList<>();

    public ErrorCollector(@NotNull String context) {
        this.context = context;
    }

    public void add(@NotNull StructureException error) {
        errors.add(error);
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    @NotNull
    public String getContext() {
        return context;
    }

    @NotNull
    public List<StructureException> getErrors() {
        return errors;
    }
}

package unnamed;

/**
 * A structure, project or file that cannot be read or used; the type says which kind of failure.
 */
public class StructureException extends Exception {
    private static final long serialVersionUID = 1L;

    @NotNull
    private final ErrorType type;

    public StructureException(@NotNull ErrorType type, @NotNull String message) {
        super(message);
        this.type = type;
    }

    public StructureException(@NotNull ErrorType type, @NotNull String message, @NotNull Throwable cause) {
        super(message, cause);
        this.type = type;
    }

    @NotNull
    public ErrorType getType() {
        return type;
    }

    @Override
    public String toString() {
        return type + ": " + super.toString();
    }
}

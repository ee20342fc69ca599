package unnamed;

/**
 * Text that is not valid JSON.
 */
public class JsonParseException extends Exception {
    private static final long serialVersionUID = 1L;

    public JsonParseException(@NotNull Throwable cause) {
        super(cause);
    }
}

package unnamed;

/**
 * Logs and tracks failures that the user cannot act on.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(@NotNull StructureException error) {
        Services2.getLogger().log(error);
        ExceptionTrack.track(error, false);
    }

    /**
     * Tracked once per collector: the first error, with the context and the count as its message.
     */
    public static void report(@NotNull ErrorCollector errors) {
        Services2.getLogger().logInfo(errors.getContext() + ": " + errors.getErrors().size() + " errors");
        for (StructureException error : errors.getErrors()) {
            Services2.getLogger().log(error);
        }
        if (errors.hasErrors()) {
            ExceptionTrack.trackWithMessage(errors.getErrors().get(0), errors.getContext() + " (" + errors.getErrors().size() + " errors)", false);
        }
    }
}

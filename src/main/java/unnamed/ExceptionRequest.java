package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * An exception hit ({@code t=exception}). The protocol has one description field, {@code exd}
 * (at most 150 bytes): it holds the exception text and its location. A message goes to the
 * free-text dimension.
 */
public class ExceptionRequest extends TrackRequest<ExceptionRequest> {
    private static final int MAX_DESCRIPTION = 150;
    private String location = "";
    private String exceptionText = "";

    @Override
    @NotNull
    public String getHitType() {
        return AnalyticsConstants.EXCEPTION;
    }

    @NotNull
    public ExceptionRequest setLocation(@NotNull String location) {
        this.location = location;
        return describe();
    }

    @NotNull
    public ExceptionRequest setExceptionText(@NotNull String exceptionText) {
        this.exceptionText = exceptionText;
        return describe();
    }

    @NotNull
    public ExceptionRequest setFatal(boolean fatal) {
        return set("exf", fatal ? "1" : "0");
    }

    @NotNull
    public ExceptionRequest setMessage(@NotNull String message) {
        return setCustomDimension(CustomDimension.FREE_TEXT.getId(), message);
    }

    @NotNull
    private ExceptionRequest describe() {
        String description = exceptionText + " at " + location;
        // cut at a character boundary so the UTF-8 form stays within the limit
        while (description.getBytes(StandardCharsets.UTF_8).length > MAX_DESCRIPTION) {
            description = description.substring(0, description.length() - 1);
        }
        return set("exd", description);
    }
}

/*
 * Checks that a value, as trimmed text, parses as an int within min and max inclusive, and gives
 * the localized message naming both bounds.
 */
package unnamed;

/**
 * Accepts a whole number from min to max, both included.
 */
public class Range extends NameUtil {
    private final int min;
    private final int max;

    public Range(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    @NotNull
    public String getMessage() {
        return Lang.get("val.range", min, max);
    }

    @Override
    public boolean isValid(@NotNull Object value) {
        try {
            // Any object is turned to text first, so " 42 " passes Range(1, 100) while "4.2"
            // fails.
            int number = Integer.parseInt(String.valueOf(value).trim());
            return number >= min && number <= max;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}

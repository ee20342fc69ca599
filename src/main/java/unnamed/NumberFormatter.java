package unnamed;

import java.util.Locale;

public final class NumberFormatter {
    private NumberFormatter() {
        // empty
    }

    /**
     * Groups the digits, e.g. 1234567 gives "1,234,567".
     */
    @NotNull
    public static String format(long number) {
        // Locale.ENGLISH keeps the comma as group separator whatever the default locale; negative
        // numbers keep their minus sign.
        return String.format(Locale.ENGLISH, "%,d", number);
    }
}

/*
 * Holds the shared NameUtil rules for text fields and builds numeric Range rules. Each rule pairs
 * a language-keyed message with an isValid check on String.valueOf of the value, so a null value
 * is checked as the text "null".
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * The validators of the input fields.
 */
public final class Validators {
    /**
     * A name, description or link: not blank.
     */
    @NotNull
    public static final NameUtil NAME = new NameUtil() {
        @Override
        @NotNull
        public String getMessage() {
            return Lang.get("val.name");
        }

        @Override
        public boolean isValid(@NotNull Object value) {
            // Both the pattern that NameUtil provides and the non-blank check must hold. A
            // whitespace-only value fails even where the pattern matches it.
            return pattern.matcher(String.valueOf(value)).matches() && !String.valueOf(value).isBlank();
        }
    };

    /**
     * A file name without extension: letters, digits, space, '-' and '_'.
     */
    @NotNull
    public static final NameUtil FILE_NAME = new NameUtil() {
        private final Pattern fileName = Pattern.compile("[A-Za-z0-9 _-]+");

        @Override
        @NotNull
        public String getMessage() {
            return Lang.get("val.file");
        }

        @Override
        public boolean isValid(@NotNull Object value) {
            // matches() needs the whole text to fit, so "a.b" fails on the dot. The blank check
            // rejects "   ", which the character class alone would allow.
            return fileName.matcher(String.valueOf(value)).matches() && !String.valueOf(value).isBlank();
        }
    };

    private Validators() {
    }

    @NotNull
    public static Range of(int min, int max) {
        return new Range(min, max);
    }

    @NotNull
    public static NameUtil between(int min, int max) {
        // The result is typed as NameUtil; callers that need Range itself use of.
        return of(min, max);
    }
}

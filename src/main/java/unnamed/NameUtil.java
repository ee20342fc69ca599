package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Base of the input validators, and file name and list helpers.
 */
public abstract class NameUtil {
    /**
     * One name: printable text without the project database's separators.
     */
    @NotNull
    protected Pattern pattern = Pattern.compile("[^\\p{Cntrl}\uFFFB\uFFFC]+");

    @NotNull
    public abstract String getMessage();

    public abstract boolean isValid(@NotNull Object value);

    /**
     * The value as it is stored; unchanged unless a validator normalizes it.
     */
    @NotNull
    public Object format(@NotNull Object value) {
        return value;
    }

    /**
     * Turns a name into a file name: characters other than letters, digits, space, '-' and '_' become '_'.
     */
    @NotNull
    public static String toFileName(@NotNull String name) {
        return name.replaceAll("[^A-Za-z0-9 _-]", "_");
    }

    /**
     * The comma-separated items, each trimmed when trim is set, without empty ones, joined by ", ".
     */
    @NotNull
    public static String normalizeList(@NotNull String list, @NotNull Pattern pattern, boolean trim) {
        return String.join(", ", items(list, trim));
    }

    /**
     * Whether every comma-separated item (trimmed when trim is set) matches the pattern.
     */
    public static boolean isValidList(@NotNull String list, @NotNull Pattern pattern, boolean trim) {
        for (String item : items(list, trim)) {
            if (!pattern.matcher(item).matches()) {
                return false;
            }
        }
        return true;
    }

    @NotNull
    private static List<String> items(@NotNull String list, boolean trim) {
        List<String> items = new ArrayList<>();
        for (String item : list.split(",")) {
            String value = trim ? item.trim() : item;
            if (!value.isEmpty()) {
                items.add(value);
            }
        }
        return items;
    }
}

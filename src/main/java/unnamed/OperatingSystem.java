package unnamed;

import java.util.Locale;

/**
 * Tells systems apart by the prefix of the lower-cased os.name property.
 */
public enum OperatingSystem {
    OS_WINDOWS,
    OS_MAC,
    OS_OTHER;

    @NotNull
    public static OperatingSystem current() {
        // A missing property gives an empty name, and so OS_OTHER.
        String name = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
        if (name.startsWith("windows")) {
            return OS_WINDOWS;
        }
        return name.startsWith("mac") ? OS_MAC : OS_OTHER;
    }
}

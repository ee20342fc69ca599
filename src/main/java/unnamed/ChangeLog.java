/*
 * Collects (x, y) pairs packed into single ints in a HashSet, so repeated pairs collapse. appendTo
 * writes the header string and then one line per pair, and empties the set. pack builds the
 * encoding, and lowByte and highByte read it back.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class ChangeLog {
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    @NotNull
    private Set<Integer> changes = new HashSet<>();

    @NotNull
    public String appendTo(@NotNull String layer) {
        StringBuilder builder = new StringBuilder(layer).append(LINE_SEPARATOR);
        // Pairs come out in HashSet iteration order, not in the order they were added.
        for (Integer changed : changes) {
            int c = changed;
            builder.append(lowByte(c))
                    .append('\t')
                    .append(highByte(c))
                    .append(LINE_SEPARATOR);
        }

        // A fresh set makes each appendTo emit only the pairs added since the previous call.
        changes = new HashSet<>();

        return builder.toString();
    }

    public void add(byte x, int y) {
        changes.add(pack(x, y));
    }

    public boolean isEmpty() {
        return changes.isEmpty();
    }

    // low byte holds x, the bits above hold y
    public static int pack(byte x, int y) {
        // Example: x = (byte) -1 and y = 3 give 0xff | 0x300 = 1023, which lowByte reads back as
        // 255 and highByte as 3.
        return (short) (x & 0xff) | y << 8;
    }

    public static int lowByte(int changed) {
        return changed & 0xff;
    }

    public static int highByte(int changed) {
        // Only bits 8 to 15 are returned, so only the low eight bits of y come back.
        return changed >> 8 & 0xff;
    }
}

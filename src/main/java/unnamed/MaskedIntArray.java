/*
 * Stores a fixed count of numbers in an int array, each cut to its low bitsPerEntry bits when set.
 */
package unnamed;

import java.util.Arrays;

/**
 * A fixed-length list of small unsigned numbers, each kept in bitsPerEntry bits.
 */
public class MaskedIntArray {
    private final int[] entries;
    private final int mask;

    public MaskedIntArray(int count, int bitsPerEntry) {
        this.entries = new int[count];
        // From 32 bits on, the mask keeps all bits, because Java shifts an int by the count mod
        // 32.
        this.mask = bitsPerEntry >= 32 ? -1 : (1 << bitsPerEntry) - 1;
    }

    public void set(int index, int value) {
        // With 4 bits the mask is 15, so set(i, 18) stores 2.
        entries[index] = value & mask;
    }

    public void setEntry(int index, int value) { set(index, value); }

    public int get(int index) {
        return entries[index];
    }

    public int size() {
        return entries.length;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MaskedIntArray && Arrays.equals(entries, ((MaskedIntArray) o).entries);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(entries);
    }
}

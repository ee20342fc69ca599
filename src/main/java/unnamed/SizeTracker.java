package unnamed;

/**
 * Adds up what reading NBT tags takes, in bits.
 */
public class SizeTracker {
    private long bits;

    public void accountBits(long bits) {
        this.bits += bits;
    }

    /**
     * Charges 16 bits for each char of the string.
     */
    public static void accountString(@NotNull SizeTracker tracker, @NotNull String string) {
        tracker.accountBits(16L * string.length());
    }
}

// Stand-in for the game's MathHelper (the game is the host and is not part of this project).
package net.minecraft.util.math;

public final class MathHelper {
    private MathHelper() {
    }

    /** floor */
    public static int func_76128_c(double value) {
        return (int) Math.floor(value);
    }
}

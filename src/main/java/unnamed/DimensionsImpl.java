/*
 * An immutable box size that stores width, height and depth as x, y and z; equality accepts any
 * Dimensions with the same three values.
 */
package unnamed;

import org.json.simple.JSONObject;

public class DimensionsImpl implements Dimensions {
    private static final long serialVersionUID = 1L;

    private final int x;
    private final int y;
    private final int z;

    public DimensionsImpl(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public DimensionsImpl(@NotNull JSONObject stored) {
        // Reads the numbers written by toTag: a missing key throws NullPointerException, a
        // non-number ClassCastException.
        this(((Number) stored.get("x")).intValue(), ((Number) stored.get("y")).intValue(), ((Number) stored.get("z")).intValue());
    }

    @Override
    public int getWidth() {
        return x;
    }

    @Override
    public int getHeight() {
        return y;
    }

    @Override
    public int getDepth() {
        return z;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Dimensions && ((Dimensions) o).getWidth() == x && ((Dimensions) o).getHeight() == y
                && ((Dimensions) o).getDepth() == z;
    }

    @Override
    public int hashCode() {
        // Example: 2x3x4 hashes to (2*31+3)*31+4 = 2019.
        return (x * 31 + y) * 31 + z;
    }

    @Override
    public String toString() {
        return x + "x" + y + "x" + z;
    }
}

package unnamed;

import java.rmi.RemoteException;
import java.rmi.registry.Registry;
import java.util.Arrays;

/**
 * Places shapes in the game world. Each shape is computed as the cells of a box (i across, j up, k forward),
 * turned to the placement direction (0 south, 1 west, 2 north, 3 east) and set through the game's
 * {@link WorldBlocksRemote}. Centered shapes have their middle at the position, others start there. Hollow shapes
 * keep the cells next to an outside cell; a box side of one block has no outside.
 */
public class ShapePlacer {
    private int blockId;
    private int meta;
    private int direction;
    private int x;
    private int y;
    private int z;

    /**
     * The game's block remote; RemoteException while the game is not connected.
     */
    @NotNull
    static WorldBlocksRemote findBlocks() throws RemoteException {
        Registry registry = Services2.getRegistry();
        if (registry == null) {
            throw new RemoteException("no registry");
        }
        try {
            return (WorldBlocksRemote) registry.lookup(WorldBlocksRemote.NAME);
        } catch (java.rmi.NotBoundException e) {
            throw new RemoteException("game not connected", e);
        }
    }

    public void setPlacement(int blockId, int meta, int direction, int x, int y, int z) {
        this.blockId = blockId;
        this.meta = meta;
        this.direction = direction;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @NotNull
    public String getBlockInfo() {
        return Integer.toString(blockId);
    }

    @NotNull
    public String getMetaInfo() {
        return Integer.toString(meta);
    }

    public int placeCuboid(int width, int height, int depth, boolean hollow) {
        return place(width, height, depth, hollow, false, (i, j, k) -> true);
    }

    /**
     * A flat ellipse; tilted stands it up.
     */
    public int placeCircle(int width, int depth, boolean hollow, boolean centered, boolean tilted) {
        if (tilted) {
            return place(width, depth, 1, hollow, centered, (i, j, k) -> inEllipse(i, width, j, depth, 1));
        }
        return place(width, 1, depth, hollow, centered, (i, j, k) -> inEllipse(i, width, k, depth, 1));
    }

    /**
     * Upright, the axis runs up; else it runs forward.
     */
    public int placeCylinder(int width, int height, boolean hollow, boolean upright, boolean centered) {
        if (upright) {
            return place(width, height, width, hollow, centered, (i, j, k) -> inEllipse(i, width, k, width, 1));
        }
        return place(width, width, height, hollow, centered, (i, j, k) -> inEllipse(i, width, j, width, 1));
    }

    /**
     * An ellipsoid; tilted swaps height and depth.
     */
    public int placeOval(int width, int height, int depth, boolean hollow, boolean centered, boolean tilted) {
        int up = tilted ? depth : height;
        int forward = tilted ? height : depth;
        return place(width, up, forward, hollow, centered,
                (i, j, k) -> square(i, width) + square(j, up) + square(k, forward) <= 1);
    }

    /**
     * An elliptic base narrowing to the top; turned puts the tip down, tilted lays the axis forward.
     */
    public int placeCone(int width, int depth, int height, boolean hollow, boolean centered, boolean tilted,
            boolean turned) {
        if (tilted) {
            return place(width, depth, height, hollow, centered,
                    (i, j, k) -> inEllipse(i, width, j, depth, scale(k, height, turned)));
        }
        return place(width, height, depth, hollow, centered,
                (i, j, k) -> inEllipse(i, width, k, depth, scale(j, height, turned)));
    }

    public int placeSphere(int diameter, boolean hollow, boolean centered) {
        return place(diameter, diameter, diameter, hollow, centered,
                (i, j, k) -> square(i, diameter) + square(j, diameter) + square(k, diameter) <= 1);
    }

    /**
     * Each layer is one block smaller on every side than the one below.
     */
    public int placePyramid(int width, int depth, int height, boolean hollow, boolean centered) {
        return place(width, height, depth, hollow, centered,
                (i, j, k) -> i >= j && i < width - j && k >= j && k < depth - j);
    }

    /**
     * Sets the placement block where the box holds the given block; meta -1 matches any meta.
     */
    public int replaceBlocks(int replaceId, int replaceMeta, int width, int height, int depth) {
        int[] positions = cells(width, height, depth, false, false, (i, j, k) -> true);
        int minX = Integer.MAX_VALUE;
        int minZ = Integer.MAX_VALUE;
        for (int n = 0; n < positions.length; n += 3) {
            minX = Math.min(minX, positions[n]);
            minZ = Math.min(minZ, positions[n + 2]);
        }
        boolean turned = direction % 2 == 1;
        int sizeX = turned ? depth : width;
        int sizeZ = turned ? width : depth;
        try {
            WorldBlocksRemote blocks = findBlocks();
            int[] states = blocks.readBlocks(new BlockPos2Impl(minX, y, minZ), new DimensionsImpl(sizeX, height, sizeZ));
            int[] matching = new int[positions.length];
            int count = 0;
            for (int n = 0; n < positions.length; n += 3) {
                int state = states[((positions[n + 1] - y) * sizeZ + positions[n + 2] - minZ) * sizeX + positions[n] - minX];
                if (state >> 4 == replaceId && (replaceMeta == -1 || (state & 15) == replaceMeta)) {
                    System.arraycopy(positions, n, matching, count, 3);
                    count += 3;
                }
            }
            return blocks.setBlocks(Arrays.copyOf(matching, count), blockId, meta);
        } catch (RemoteException e) {
            Services2.getLogger().log(e);
            throw new IllegalStateException(e);
        }
    }

    private int place(int sizeI, int sizeJ, int sizeK, boolean hollow, boolean centered, @NotNull Cells shape) {
        try {
            return findBlocks().setBlocks(cells(sizeI, sizeJ, sizeK, hollow, centered, shape), blockId, meta);
        } catch (RemoteException e) {
            Services2.getLogger().log(e);
            throw new IllegalStateException(e);
        }
    }

    /**
     * The world positions (x, y, z triples) of the shape's cells.
     */
    @NotNull
    private int[] cells(int sizeI, int sizeJ, int sizeK, boolean hollow, boolean centered, @NotNull Cells shape) {
        int[] positions = new int[sizeI * sizeJ * sizeK * 3];
        int count = 0;
        for (int i = 0; i < sizeI; i++) {
            for (int j = 0; j < sizeJ; j++) {
                for (int k = 0; k < sizeK; k++) {
                    if (shape.contains(i, j, k) && (!hollow || isSurface(shape, i, j, k, sizeI, sizeJ, sizeK))) {
                        int across = centered ? i - sizeI / 2 : i;
                        int forward = centered ? k - sizeK / 2 : k;
                        positions[count++] = x + (direction == 0 ? across : direction == 1 ? -forward : direction == 2 ? -across : forward);
                        positions[count++] = y + (centered ? j - sizeJ / 2 : j);
                        positions[count++] = z + (direction == 0 ? forward : direction == 1 ? across : direction == 2 ? -forward : -across);
                    }
                }
            }
        }
        return Arrays.copyOf(positions, count);
    }

    private static boolean isSurface(@NotNull Cells shape, int i, int j, int k, int sizeI, int sizeJ, int sizeK) {
        return isOutside(shape, i - 1, j, k, sizeI, sizeJ, sizeK) || isOutside(shape, i + 1, j, k, sizeI, sizeJ, sizeK)
                || isOutside(shape, i, j - 1, k, sizeI, sizeJ, sizeK) || isOutside(shape, i, j + 1, k, sizeI, sizeJ, sizeK)
                || isOutside(shape, i, j, k - 1, sizeI, sizeJ, sizeK) || isOutside(shape, i, j, k + 1, sizeI, sizeJ, sizeK);
    }

    private static boolean isOutside(@NotNull Cells shape, int i, int j, int k, int sizeI, int sizeJ, int sizeK) {
        if (i < 0 || i >= sizeI || j < 0 || j >= sizeJ || k < 0 || k >= sizeK) {
            return (i < 0 || i >= sizeI) && sizeI > 1 || (j < 0 || j >= sizeJ) && sizeJ > 1 || (k < 0 || k >= sizeK) && sizeK > 1;
        }
        return !shape.contains(i, j, k);
    }

    /**
     * The squared distance of the cell's middle from the middle of its side, in half sizes.
     */
    private static double square(int cell, int size) {
        double d = (cell + 0.5 - size / 2.0) / (size / 2.0);
        return d * d;
    }

    private static boolean inEllipse(int a, int sizeA, int b, int sizeB, double scale) {
        return square(a, sizeA) + square(b, sizeB) <= scale * scale;
    }

    /**
     * The cone's width at a layer: full at the base, narrowing towards the tip.
     */
    private static double scale(int layer, int height, boolean turned) {
        return (turned ? layer + 1 : height - layer) / (double) height;
    }

    private interface Cells {
        boolean contains(int i, int j, int k);
    }
}

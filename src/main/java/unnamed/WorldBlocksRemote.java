package unnamed;

import java.rmi.RemoteException;

/**
 * The game world's blocks, for the program's shapes and scans. A block is given as block id &lt;&lt; 4 | meta.
 */
public interface WorldBlocksRemote extends RemoteObject {
    String NAME = "worldBlocks";

    /**
     * The blocks of the box that starts at corner (its least x, y, z) with the size's X, Y and Z extents
     * (getWidth, getHeight, getDepth), at index ((y * depth) + z) * width + x.
     */
    @NotNull
    int[] readBlocks(@NotNull BlockPos2 corner, @NotNull Dimensions size) throws RemoteException;

    /**
     * Sets the block at each position (x, y, z triples) and returns how many were set.
     */
    int setBlocks(@NotNull int[] positions, int blockId, int meta) throws RemoteException;

    @Override
    @NotNull
    default String getRegistryName() throws RemoteException {
        return NAME;
    }
}

/*
 * Runs in the game and answers the program's WorldBlocksRemote calls against the world
 * WorldProvider holds. readBlocks packs each block of a box into one int, and setBlocks writes one
 * state at many positions. Both read the world anew on each call, so they need a world set at
 * login.
 */
package unnamed;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The mod's side of {@link WorldBlocksRemote}: reads and sets blocks of the player's world.
 */
public class WorldBlocks implements WorldBlocksRemote {
    @Override
    @NotNull
    public int[] readBlocks(@NotNull BlockPos2 corner, @NotNull Dimensions size) {
        World world = WorldProvider.getWorld();
        int[] states = new int[size.getVolume()];
        for (int y = 0; y < size.getHeight(); y++) {
            for (int z = 0; z < size.getDepth(); z++) {
                for (int x = 0; x < size.getWidth(); x++) {
                    IBlockState state = world.getBlockState(new BlockPos(corner.getX() + x, corner.getY() + y, corner.getZ() + z));
                    // x runs fastest, then z, then y. Example with width 3 and depth 2: block x=1,
                    // y=1, z=0 lands at (1*2+0)*3+1 = 7.
                    states[(y * size.getDepth() + z) * size.getWidth() + x] = state.getBlock().getId() << 4 | state.getMeta();
                }
            }
        }
        return states;
    }

    @Override
    public int setBlocks(@NotNull int[] positions, int blockId, int meta) {
        World world = WorldProvider.getWorld();
        // One state is built and reused for every position.
        IBlockState state = Block.getBlockById(blockId).getStateFromMeta(meta);
        for (int i = 0; i < positions.length; i += 3) {
            world.func_175656_a(new BlockPos(positions[i], positions[i + 1], positions[i + 2]), state);
        }
        // Counts the triples, e.g. 9 ints give 3 blocks.
        return positions.length / 3;
    }
}

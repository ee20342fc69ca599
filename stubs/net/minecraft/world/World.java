// Stand-in for the game's World (the game is the host and is not part of this project).
package net.minecraft.world;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.ISaveHandler;

/**
 * Keeps the block states by position; every position not set holds air. Has a save directory and a seed.
 */
public class World {
    private final Map<BlockPos, IBlockState> blocks = new ConcurrentHashMap<>();
    private final File saveDirectory;
    private final long seed;

    public World(File saveDirectory, long seed) {
        this.saveDirectory = saveDirectory;
        this.seed = seed;
    }

    /** setBlockState */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        if (state == Blocks.field_150350_a.func_176223_P()) {
            return blocks.remove(pos) != null;
        }
        return !state.equals(blocks.put(pos, state));
    }

    public IBlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    /** The positions that hold something other than air. */
    public Map<BlockPos, IBlockState> getNonAirBlocks() {
        return blocks;
    }

    /** getSaveHandler */
    public ISaveHandler func_72860_G() {
        return () -> saveDirectory;
    }

    /** getSeed */
    public long func_72905_C() {
        return seed;
    }
}

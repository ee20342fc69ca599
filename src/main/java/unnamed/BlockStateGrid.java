/*
 * Looks up a block state by numeric block id and meta value; the result is never null.
 */
package unnamed;

import net.minecraft.block.state.IBlockState;

public interface BlockStateGrid {

    @NeverNull IBlockState getState(int blockId, int meta);
}

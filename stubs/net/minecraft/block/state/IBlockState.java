// Stand-in for the game's IBlockState (the game is the host and is not part of this project).
package net.minecraft.block.state;

import net.minecraft.block.Block;

/**
 * One state of a block: the block and its meta value (0-15).
 */
public interface IBlockState {
    Block getBlock();

    int getMeta();
}

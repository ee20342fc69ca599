/*
 * Maps one block state to another, never null; BlockStateArray applies it to every raw state.
 */
package unnamed;

import net.minecraft.block.state.IBlockState;

public interface StateTranslator {

    @NeverNull IBlockState translate(@NeverNull IBlockState oldState);
}

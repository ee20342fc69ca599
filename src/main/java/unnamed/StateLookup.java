/*
 * Resolves a StateKey to a block state and never returns null.
 */
package unnamed;

import net.minecraft.block.state.IBlockState;

public interface StateLookup {

    @NeverNull IBlockState lookupState(@NeverNull StateKey key);
}

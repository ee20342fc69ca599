/*
 * Supplies an array of raw block states, never null, and takes part in Initializable setup.
 */
package unnamed;

import net.minecraft.block.state.IBlockState;

public interface BlockStateSource extends Initializable {

	@NeverNull IBlockState[] getStates();
}

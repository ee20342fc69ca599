package unnamed;

import net.minecraft.block.state.IBlockState;

/**
 * Allows to read a {@link net.minecraft.block.state.IBlockState} from a structure file
 */
public interface StructureReader extends AutoCloseable {
	/**
	 * Each call advances to the next state in file order.
	 */
	@NotNull
	IBlockState nextState();

	@NotNull
	Dimensions getSize();

	@NotNull
	StructureOffset getOffset();
}

/*
 * PosTransform that keeps an offset and size through its base class and returns null from
 * translate for every position.
 */
package unnamed;

import net.minecraft.util.math.BlockPos;

final class NullTransform extends AbstractPosTransform {
	NullTransform(BlockPos2 offset, Dimensions size) {
		super(offset, size);
	}

	@NeverNull
	@Override
	public BlockPos translate(final int x, final int y, final int z) {
		return null;
	}
}

/*
 * A position transform that returns the given coordinates unchanged and does not use the offset or
 * size passed to its base.
 */
package unnamed;

import net.minecraft.util.math.BlockPos;

/**
 * Leaves the position as it is.
 */
final class IdentityTransform extends AbstractPosTransform {
	IdentityTransform(BlockPos2 offset, Dimensions size) {
		super(offset, size);
	}

	@NeverNull
	@Override
	public BlockPos translate(final int x, final int y, final int z) {
		return new BlockPos(x, y, z);
	}
}

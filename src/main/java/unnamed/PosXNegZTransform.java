package unnamed;

import net.minecraft.util.math.BlockPos;

/**
 * Places like {@link PosXPosZTransform}, in the same box, with Z running the other way.
 */
final class PosXNegZTransform extends AbstractPosTransform {
	PosXNegZTransform(BlockPos2 offset, Dimensions size) {
		super(offset, size);
	}

	@NeverNull
	@Override
	public BlockPos translate(final int x, final int y, final int z) {
		return new BlockPos(mBaseX + z, mBaseY + y, mBaseZ - x);
	}
}

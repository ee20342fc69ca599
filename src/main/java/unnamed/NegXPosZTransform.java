package unnamed;

import net.minecraft.util.math.BlockPos;

/**
 * Places like {@link PosXPosZTransform}, in the same box, with X running the other way.
 */
final class NegXPosZTransform extends AbstractPosTransform {
	NegXPosZTransform(BlockPos2 offset, Dimensions size) {
		super(offset, size);
	}

	@NeverNull
	@Override
	public BlockPos translate(final int x, final int y, final int z) {
		return new BlockPos(mBaseX + mDepth - 1 - z, mBaseY + y, mBaseZ - mWidth + 1 + x);
	}
}

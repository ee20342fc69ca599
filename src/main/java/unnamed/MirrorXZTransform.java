package unnamed;

import net.minecraft.util.math.BlockPos;

/**
 * Mirrors a placed position along X and Z inside the box every direction places in.
 */
final class MirrorXZTransform extends AbstractPosTransform {
	MirrorXZTransform(BlockPos2 offset, Dimensions size) {
		super(offset, size);
	}

	@NeverNull
	@Override
	public BlockPos translate(final int x, final int y, final int z) {
		return new BlockPos(2 * mBaseX + mDepth - 1 - x, y, 2 * mBaseZ - mWidth + 1 - z);
	}
}

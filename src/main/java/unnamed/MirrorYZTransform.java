package unnamed;

import net.minecraft.util.math.BlockPos;

/**
 * Mirrors a placed position along Y and Z inside the box every direction places in.
 */
final class MirrorYZTransform extends AbstractPosTransform {
	MirrorYZTransform(BlockPos2 offset, Dimensions size) {
		super(offset, size);
	}

	@NeverNull
	@Override
	public BlockPos translate(final int x, final int y, final int z) {
		return new BlockPos(x, 2 * mBaseY + mHeight - 1 - y, 2 * mBaseZ - mWidth + 1 - z);
	}
}

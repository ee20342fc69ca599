package unnamed;

import net.minecraft.util.math.BlockPos;

/**
 * Mirrors a placed position along X and Y inside the box every direction places in.
 */
final class MirrorXYTransform extends AbstractPosTransform {
	MirrorXYTransform(BlockPos2 offset, Dimensions size) {
		super(offset, size);
	}

	@NeverNull
	@Override
	public BlockPos translate(final int x, final int y, final int z) {
		return new BlockPos(2 * mBaseX + mDepth - 1 - x, 2 * mBaseY + mHeight - 1 - y, z);
	}
}

package unnamed;

import net.minecraft.util.math.BlockPos;

/**
 * Mirrors a placed position along X inside the box every direction places in.
 */
final class MirrorXTransform extends AbstractPosTransform {
	MirrorXTransform(BlockPos2 offset, Dimensions size) {
		super(offset, size);
	}

	@NeverNull
	@Override
	public BlockPos translate(final int x, final int y, final int z) {
		return new BlockPos(2 * mBaseX + mDepth - 1 - x, y, z);
	}
}

package unnamed;

import net.minecraft.util.math.BlockPos;

/**
 * Mirrors a placed position along Z inside the box every direction places in.
 */
final class MirrorZTransform extends AbstractPosTransform {
	MirrorZTransform(BlockPos2 offset, Dimensions size) {
		super(offset, size);
	}

	@NeverNull
	@Override
	public BlockPos translate(final int x, final int y, final int z) {
		return new BlockPos(x, y, 2 * mBaseZ - mWidth + 1 - z);
	}
}

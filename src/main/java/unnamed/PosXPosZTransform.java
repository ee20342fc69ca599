/*
 * Maps local x, y, z to world positions: local z adds to the base X, and local x to the base Z
 * plus one.
 */
package unnamed;

import net.minecraft.util.math.BlockPos;

final class PosXPosZTransform extends AbstractPosTransform {
	PosXPosZTransform(BlockPos2 offset, Dimensions size) {
		super(offset, size);
	}
	
	@NeverNull
	@Override
	public BlockPos translate(final int x, final int y, final int z) {
		// E.g. local (2, 0, 3) from base (10, 64, 20) gives (13, 64, 23).
		return new BlockPos(mBaseX + z, mBaseY + y, mBaseZ + x + 1);
	}
}

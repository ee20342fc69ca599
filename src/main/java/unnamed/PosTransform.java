/*
 * Maps an x, y, z position to a BlockPos that is marked never null.
 */
package unnamed;

import net.minecraft.util.math.BlockPos;

public interface PosTransform {

	@NeverNull BlockPos translate(int x, int y, int z);
}

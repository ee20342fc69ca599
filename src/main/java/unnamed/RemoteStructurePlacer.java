/*
 * Places a structure for the given nickname and reports the outcome.
 */
package unnamed;

import java.io.File;

public interface RemoteStructurePlacer extends Initializable {
	void placeAndNotify(@NotNull File file, @NotNull BlockPos2 center, @NotNull QuadrantDirection dir, @NotNull MirrorMode mirror, boolean placeAir, @NotNull String nickname) throws
			StructureException;
}

/*
 * Serializable view of a placement's position and size only.
 */
package unnamed;

import java.io.Serializable;

public interface PlacementInfo extends Serializable
{
	@NotNull
	BlockPos2 getCorner();

	@NotNull
	Dimensions getDim();

	int getDimX();

	int getDimZ();
}

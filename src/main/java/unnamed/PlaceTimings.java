/*
 * Read-only result of a placement, giving element counts and elapsed time per step and in total.
 */
package unnamed;

import java.io.Serializable;

public interface PlaceTimings extends Serializable {
	int getBlocksQuantity();

	int getLightsQuantity();

	int getChunksQuantity();

	int getEntitiesQuantity();

	long getTotalTime();

	long getBlocksTime();

	long getLightsTime();

	long getChunksTime();

	long getEntitiesTime();
}

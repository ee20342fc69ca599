/*
 * Immutable snapshot of placement progress. It holds the active steps and the max and current
 * counts for blocks, lights, chunks and entities.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public final class PlaceProgress implements PlaceProgressView {
	@NotNull
	private final PlaceState[] states;
	private final int maxBlocks;
	private final int maxLights;
	private final int maxChunks;
	private final int maxEntities;
	private final int currentBlocks;
	private final int currentLights;
	private final int currentChunks;
	private final int currentEntities;

	/**
	 * The state set is copied into a new array, so later changes to the live set do not affect
	 * this snapshot.
	 */
	public PlaceProgress(@NotNull Set<PlaceState> states, int maxBlocks, int maxLights, int maxChunks, int maxEntities,
						 int currentBlocks, int currentLights, int currentChunks, int currentEntities) {
		this.states = states.toArray(new PlaceState[0]);
		this.maxBlocks = maxBlocks;
		this.maxLights = maxLights;
		this.maxChunks = maxChunks;
		this.maxEntities = maxEntities;
		this.currentBlocks = currentBlocks;
		this.currentLights = currentLights;
		this.currentChunks = currentChunks;
		this.currentEntities = currentEntities;
	}

	/**
	 * Labels carry an m prefix, for example "PlaceStructureProgress{mStates=[...], mMaxBlocks=6,
	 * ...}".
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("PlaceStructureProgress{");
		sb.append("mStates=").append(Arrays.toString(states));
		sb.append(", mMaxBlocks=").append(maxBlocks);
		sb.append(", mMaxLights=").append(maxLights);
		sb.append(", mMaxChunks=").append(maxChunks);
		sb.append(", mMaxEntities=").append(maxEntities);
		sb.append(", mCurrentBlocks=").append(currentBlocks);
		sb.append(", mCurrentLights=").append(currentLights);
		sb.append(", mCurrentChunks=").append(currentChunks);
		sb.append(", mCurrentEntities=").append(currentEntities);
		sb.append('}');
		return sb.toString();
	}

	/**
	 * Arrays.equals is order sensitive, so two snapshots with the same steps in a different order
	 * are not equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		PlaceProgress that = (PlaceProgress) o;
		return maxBlocks == that.maxBlocks &&
				maxLights == that.maxLights &&
				maxChunks == that.maxChunks &&
				maxEntities == that.maxEntities &&
				currentBlocks == that.currentBlocks &&
				currentLights == that.currentLights &&
				currentChunks == that.currentChunks &&
				currentEntities == that.currentEntities &&
				Arrays.equals(states, that.states);
	}

	/**
	 * Hashes the eight counters with Objects.hash, then folds in the state array as 31 * result +
	 * Arrays.hashCode(states), which matches the fields that equals compares.
	 */
	@Override
	public int hashCode() {
		int result = Objects.hash(maxBlocks, maxLights, maxChunks, maxEntities, currentBlocks, currentLights,
				currentChunks, currentEntities);
		result = 31 * result + Arrays.hashCode(states);
		return result;
	}

	@Override
	@NotNull
	public PlaceState[] getStates() {
		return states;
	}

	@Override
	public int getMaxBlocks() {
		return maxBlocks;
	}

	@Override
	public int getMaxLights() {
		return maxLights;
	}

	@Override
	public int getMaxChunks() {
		return maxChunks;
	}

	@Override
	public int getMaxEntities() {
		return maxEntities;
	}

	@Override
	public int getCurrentEntities() {
		return currentEntities;
	}

	@Override
	public int getCurrentBlocks() {
		return currentBlocks;
	}

	@Override
	public int getCurrentLights() {
		return currentLights;
	}

	@Override
	public int getCurrentChunks() {
		return currentChunks;
	}
}

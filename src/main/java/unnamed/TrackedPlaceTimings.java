/*
 * Immutable PlaceTimings value. It holds the total time and the time for each of four steps
 * (blocks, lights, chunks, entities), together with the count for each of those steps.
 */
package unnamed;

import java.util.Objects;

public final class TrackedPlaceTimings implements PlaceTimings {
	private final long totalTime;
	private final long blocksTime;
	private final long lightsTime;
	private final long chunksTime;
	private final long entitiesTime;
	private final int blocksQuantity;
	private final int lightsQuantity;
	private final int chunksQuantity;
	private final int entitiesQuantity;

	/**
	 * The five times come before the four counts. The compact placement path passes 0 for the
	 * lights and chunks time and count, while the extended path passes the values it measured.
	 */
	public TrackedPlaceTimings(long totalTime, long blocksTime, long lightsTime, long chunksTime, long entitiesTime,
							   int blocksQuantity, int lightsQuantity, int chunksQuantity, int entitiesQuantity) {
		this.totalTime = totalTime;
		this.blocksTime = blocksTime;
		this.lightsTime = lightsTime;
		this.chunksTime = chunksTime;
		this.entitiesTime = entitiesTime;
		this.blocksQuantity = blocksQuantity;
		this.lightsQuantity = lightsQuantity;
		this.chunksQuantity = chunksQuantity;
		this.entitiesQuantity = entitiesQuantity;
	}

	/**
	 * Prints all nine fields with an m prefix, for example "TrackedPlaceStructure{mTotalTime=...,
	 * mBlocksTime=..., ...}".
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("TrackedPlaceStructure{");
		sb.append("mTotalTime=").append(totalTime);
		sb.append(", mBlocksTime=").append(blocksTime);
		sb.append(", mLightsTime=").append(lightsTime);
		sb.append(", mChunksTime=").append(chunksTime);
		sb.append(", mEntitiesTime=").append(entitiesTime);
		sb.append(", mBlocksQuantity=").append(blocksQuantity);
		sb.append(", mLightsQuantity=").append(lightsQuantity);
		sb.append(", mChunksQuantity=").append(chunksQuantity);
		sb.append(", mEntitiesQuantity=").append(entitiesQuantity);
		sb.append('}');
		return sb.toString();
	}

	/**
	 * Two instances are equal only when all nine fields match, so two runs with the same counts
	 * but different times are not equal. The exact class is required, not just PlaceTimings.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		TrackedPlaceTimings that = (TrackedPlaceTimings) o;
		return totalTime == that.totalTime &&
				blocksTime == that.blocksTime &&
				lightsTime == that.lightsTime &&
				chunksTime == that.chunksTime &&
				entitiesTime == that.entitiesTime &&
				blocksQuantity == that.blocksQuantity &&
				lightsQuantity == that.lightsQuantity &&
				chunksQuantity == that.chunksQuantity &&
				entitiesQuantity == that.entitiesQuantity;
	}

	@Override
	public int hashCode() {
		// Hashes the same nine fields that equals compares, keeping equal values in the same hash
		// bucket.
		return Objects.hash(totalTime, blocksTime, lightsTime, chunksTime, entitiesTime, blocksQuantity, lightsQuantity, chunksQuantity, entitiesQuantity);
	}

	@Override
	public long getTotalTime() {
		return totalTime;
	}

	@Override
	public long getBlocksTime() {
		return blocksTime;
	}

	@Override
	public long getLightsTime() {
		return lightsTime;
	}

	@Override
	public long getChunksTime() {
		return chunksTime;
	}

	@Override
	public long getEntitiesTime() {
		return entitiesTime;
	}

	@Override
	public int getBlocksQuantity() {
		return blocksQuantity;
	}

	@Override
	public int getLightsQuantity() {
		return lightsQuantity;
	}

	@Override
	public int getChunksQuantity() {
		return chunksQuantity;
	}

	@Override
	public int getEntitiesQuantity() {
		return entitiesQuantity;
	}
}

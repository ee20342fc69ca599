/*
 * Describes a structure placed in a world: its source, type, name, corners, size, rotation and
 * date, plus operations on its backup file and on asynchronous placement.
 */
package unnamed;

import java.util.Date;

public interface Placement
{
	void placeAsync( @NotNull String relToWorkDir, @NotNull QuadrantDirection rotation, @NotNull BlockPos2 startSet3Pos, int rotW, int rotL, int rotH, boolean userHasWorldEdit );

	void startAsync();

	void deleteFiles();

	boolean backupExists();

	@NotNull
	PlacedSource getSource();

	@NotNull
	PlacedType getType();

	@NotNull
	String getStructureName();

	@NotNull
	String getDirectoryName();

	@NotNull
	BlockPos2 getCorner();

	@NotNull
	Dimensions getDim();

	int getBlockCount();

	/**
	 * In PlacementBase this is derived, not stored: the corner offset by dimX, the structure
	 * height and dimZ.
	 */
	@NotNull
	BlockPos2 getOtherCorner();

	@NotNull
	Date getDatePlaced();

	int getDimX();

	int getDimZ();

	int getRot();
}

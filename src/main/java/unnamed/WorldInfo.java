/*
 * World queries for save info, block position, rotation and the placed flag; the first four may
 * throw IllegalStateException.
 */
package unnamed;

public interface WorldInfo {

  @NotNull
  WorldSaveInfo getWorldSave() throws IllegalStateException;

  @NotNull
  BlockPos2 getPosition() throws IllegalStateException;

  @Deprecated
  int getRotation() throws IllegalStateException;

  @Deprecated
  int getNextRotation() throws IllegalStateException;

  boolean isPlaced();

  boolean isUnplaced();
}

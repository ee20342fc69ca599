/*
 * Offers the same world queries as WorldInfo and adds initialization; WorldInfoClient implements
 * it over RMI.
 */
package unnamed;

public interface WorldInfoManager extends Initializable {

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

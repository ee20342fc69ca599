/*
 * Save directory and seed of a world, fixed at construction. The getters are final, so a subclass
 * cannot change what they return.
 */
package unnamed;

import java.io.File;

public class WorldSaveData implements WorldSaveInfo {

  @NotNull
  private final File saveDir;
  private final long seed;

  public WorldSaveData(@NotNull File saveDir, long seed) {
    this.saveDir = saveDir;
    this.seed = seed;
  }

  @Override
  public final @NotNull File getSaveDir() {
    return saveDir;
  }

  @Override
  public final long getSeed() {
    return seed;
  }

}

/*
 * Save directory and seed of a world, made Serializable so the values can be passed by value over
 * RMI.
 */
package unnamed;

import java.io.File;
import java.io.Serializable;

public interface WorldSaveInfo extends Serializable {

  @NotNull
  File getSaveDir();

  long getSeed();

}

package unnamed;

import java.io.Serializable;

/**
 * Where a structure's origin lies relative to its first corner.
 */
public interface StructureOffset extends Serializable {
    int getX();

    int getY();

    int getZ();
}

package unnamed;

import java.io.Serializable;

/**
 * A structure as it is handed between the program halves.
 */
public interface StructureBase extends Serializable {
}

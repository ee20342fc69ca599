/*
 * Marks a structure entry that can also be Java-serialized; adds no members.
 */
package unnamed;

import java.io.Serializable;

public interface SerializableSchematic extends Entry, Serializable
{

}

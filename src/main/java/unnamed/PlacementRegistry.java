/*
 * Initializable source of placement folders and of the combined placement list.
 */
package unnamed;

import java.util.List;

public interface PlacementRegistry extends Initializable
{
	@NotNull
	List<Placement> getPlacements();

	@NotNull
	PlacementFolder getOrCreate( @NotNull WorldSaveInfo saveInfo );
}

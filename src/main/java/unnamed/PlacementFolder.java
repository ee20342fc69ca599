/*
 * A directory of placements that matches a world save; placements call notifyChanged after
 * changing their stored state.
 */
package unnamed;

import java.io.File;
import java.util.List;

public interface PlacementFolder
{
	void notifyChanged();

	void add( @NotNull Placement placement );

	boolean matches( @NotNull WorldSaveInfo info );

	@NotNull
	List<Placement> listSorted( @NotNull SortOrder order, boolean reversed );

	@NotNull
	File getDirectory();

	@NotNull
	List<Placement> getPlacements();
}

/*
 * Static helpers for placements: locating the saves directory and ordering placements by date.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class PlacementUtil
{
    private PlacementUtil()
    {
    }

    public static @NotNull File savesDirectory()
    {
        // Goes two levels above the theme data directory and takes its saves subdirectory.
        return new File(Theme.getDataDirectory().getParentFile().getParentFile(), "saves/");
    }

    @NotNull
    public static final Comparator<Placement> byDate = Comparator.comparingLong( ( placement ) -> {
        return placement.getDatePlaced().getTime();
    } );
}

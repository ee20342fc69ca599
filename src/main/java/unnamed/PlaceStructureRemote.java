/*
 * Remote contract for placing a structure and polling its progress and mode. The default registry
 * name is "placeStructure".
 */
package unnamed;

import java.io.File;
import java.rmi.RemoteException;

public interface PlaceStructureRemote extends RemoteObject {
	String PLACE_NAME = "placeStructure";

	@NotNull
	Pair<PlaceTimings, File> place(@NotNull File file, @NotNull BlockPos2 center, @NotNull QuadrantDirection angle, @NotNull MirrorMode mode, boolean placeAir) throws
			StructureException, RemoteException, IllegalStateException;

	@NotNull
	PlaceProgressView getProgress() throws RemoteException;

	@NotNull
	PlaceMode getPlaceMode() throws RemoteException;

	@NotNull
	@Override
	default String getRegistryName() throws RemoteException {
		// StructurePlacerClient looks the placer up by this same constant.
		return PLACE_NAME;
	}
}

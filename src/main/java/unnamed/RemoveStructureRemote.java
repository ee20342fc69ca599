/*
 * Remote contract for removing a placed structure. The default registry name is "removeStructure".
 */
package unnamed;

import java.rmi.RemoteException;

public interface RemoveStructureRemote extends RemoteObject {
	String REMOVE_NAME = "removeStructure";

	@Override
	@NotNull
	default String getRegistryName() throws RemoteException {
		return REMOVE_NAME;
	}

	void removeStructure(@NotNull PlacementInfo data, @NotNull StructureHandle handle, @NotNull BlockPos2 pos) throws StructureException, RemoteException;
}

package unnamed;

import java.rmi.RemoteException;

/**
 * Remote access to the shapes of an area.
 */
public interface AreaShapeManager extends RemoteObject {

   /**
    * Value returned by the default getRegistryName.
    */
   String TYPE_NAME = "area";

   /**
    * Adds a shape given by a start and an end block.
    *
    * @param startBlock The start block.
    * @param endBlock   The end block.
    * @throws RemoteException When the remote call fails.
    */
   void addShape(@NotNull BlockPos2 startBlock, @NotNull BlockPos2 endBlock) throws RemoteException;

   /**
    * Removes all shapes.
    *
    * @throws RemoteException When the remote call fails.
    */
   void clear() throws RemoteException;

   /**
    * Gets the root position of this area.
    *
    * @return The root position, or null.
    * @throws RemoteException When the remote call fails.
    */
   @Nullable
   BlockPos2 getRoot() throws RemoteException;

   /**
    * Gets the selected position of this area.
    *
    * @return The selected position, or null.
    * @throws RemoteException When the remote call fails.
    */
   @Nullable
   BlockPos2 getSelected() throws RemoteException;

   /**
    * Gets the bounds of the current selection.
    *
    * @return The bounds of the current selection.
    * @throws RemoteException When the remote call fails.
    */
   @NotNull
   Dimensions getBounds() throws RemoteException;

   /**
    * Implementations need not override this. Every area manager reports TYPE_NAME unless it does.
    */
   @NotNull
   @Override
   default String getRegistryName() throws RemoteException {
      return TYPE_NAME;
   }
}

/*
 * Java RMI interface for controlling views: showing, opening, closing, scrolling and refreshing
 * them, setting two block positions, and setting a title and hint. Every method may throw
 * RemoteException, and getRegistryName supplies the name the object is registered under.
 */
package unnamed;

import java.rmi.RemoteException;

/**
 * Remote view manager. NAME and getRegistryName() return the same string and must stay equal.
 */
public interface RemoteViewManager extends RemoteObject {
    String NAME = "viewManager";

    @Override
    @NotNull
    default String getRegistryName() throws RemoteException { return "viewManager"; }

    boolean isViewVisible(@NotNull ViewName viewName) throws RemoteException;

    void showView(@NotNull ViewName viewName, @NotNull BlockPos2 blockPos2, int imageKind) throws RemoteException;

    void setFirstPos(@NotNull BlockPos2 blockPos2) throws RemoteException;

    void setSecondPos(@NotNull BlockPos2 blockPos2) throws RemoteException;

    void setTitleAndHint(@NotNull String title, @NotNull String placeHolder) throws RemoteException;

    void openView(@NotNull ViewName viewName) throws RemoteException;

    void closeView(@NotNull ViewName viewName) throws RemoteException;

    void scrollView(@NotNull ViewName viewName, int pos) throws RemoteException;

    void refreshView(@NotNull ViewName viewName) throws RemoteException;

    void disconnect() throws RemoteException;
}

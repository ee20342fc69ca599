/*
 * Runs in the mod and forwards each call to the program's view manager. initialize looks up the
 * RemoteViewManager stub under its NAME in the Services registry. Every other method calls that
 * stub and logs any RemoteException. initialize must succeed before any other call, because the
 * others use remote without a null check.
 */
package unnamed;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;

/**
 * The mod's view manager: forwards each call to the desktop program's view manager. A remote failure is logged; a
 * failed query answers false.
 */
public class ViewManagerClient implements ViewManagerCallback {
    /**
     * Null until initialize finds the stub, and replaced on each successful initialize.
     */
    private RemoteViewManager remote;

    @Override
    public void initialize() {
        try {
            remote = (RemoteViewManager) Services.getRegistry().lookup(RemoteViewManager.NAME);
        } catch (RemoteException | NotBoundException e) {
            // A failed lookup is only logged, and remote keeps its previous value.
            Services.getLogger().log(e);
        }
    }

    @Override
    public boolean isViewVisible(@NotNull ViewName viewName) {
        try {
            return remote.isViewVisible(viewName);
        } catch (RemoteException e) {
            Services.getLogger().log(e);
            // An unreachable program is treated like a hidden screen.
            return false;
        }
    }

    @Override
    public void showView(@NotNull ViewName viewName, @NotNull BlockPos2 blockPos2, int imageKind) {
        try {
            // The third argument fills the rotation parameter of the program's showView.
            remote.showView(viewName, blockPos2, imageKind);
        } catch (RemoteException e) {
            Services.getLogger().log(e);
        }
    }

    @Override
    public void setFirstPos(@Nullable BlockPos2 blockPos2) {
        try {
            remote.setFirstPos(blockPos2);
        } catch (RemoteException e) {
            Services.getLogger().log(e);
        }
    }

    @Override
    public void setSecondPos(@Nullable BlockPos2 blockPos2) {
        try {
            remote.setSecondPos(blockPos2);
        } catch (RemoteException e) {
            Services.getLogger().log(e);
        }
    }

    @Override
    public void setTitleAndHint(@NotNull String title, @NotNull String placeHolder) {
        try {
            remote.setTitleAndHint(title, placeHolder);
        } catch (RemoteException e) {
            Services.getLogger().log(e);
        }
    }

    @Override
    public void openView(@NotNull ViewName viewName) {
        try {
            remote.openView(viewName);
        } catch (RemoteException e) {
            Services.getLogger().log(e);
        }
    }

    @Override
    public void closeView(@NotNull ViewName viewName) {
        try {
            remote.closeView(viewName);
        } catch (RemoteException e) {
            Services.getLogger().log(e);
        }
    }

    @Override
    public void scrollView(@NotNull ViewName viewName, int pos) {
        try {
            remote.scrollView(viewName, pos);
        } catch (RemoteException e) {
            Services.getLogger().log(e);
        }
    }

    @Override
    public void refreshView(@NotNull ViewName viewName) {
        try {
            remote.refreshView(viewName);
        } catch (RemoteException e) {
            Services.getLogger().log(e);
        }
    }

    /**
     * Ends the connection to the program's view manager.
     */
    @Override
    public void reset() {
        try {
            // reset ends the session through the remote disconnect. The stub stays set afterwards.
            remote.disconnect();
        } catch (RemoteException e) {
            Services.getLogger().log(e);
        }
    }
}

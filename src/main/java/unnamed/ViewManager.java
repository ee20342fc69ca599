package unnamed;

import javax.swing.SwingUtilities;

/**
 * The desktop program's view manager: served over RMI as "viewManager" (the game's items reach the screens through
 * it) and Services2's view controller. Screen work runs on the event thread, in the order of the calls.
 */
public class ViewManager implements RemoteViewManager, ViewManagerCallback {

    @Override
    public void initialize() {
        // the screens are made by LocalViewManager
    }

    @Override
    public boolean isViewVisible(@NotNull ViewName viewName) {
        BaseView current = LocalViewManager.getCurrent();
        return MainWindow.isOpen() && current != null && current.getViewType() == viewName;
    }

    /**
     * Passes the position and the player's rotation to the screen: where the place item or the shape item was used.
     */
    @Override
    public void showView(@NotNull ViewName viewName, @NotNull BlockPos2 position, int rotation) {
        SwingUtilities.invokeLater(() -> {
            if (viewName == ViewName.VIEW_PLACE_STR) {
                LocalViewManager.setPlacePosition(position, rotation);
            }
            BaseView view = LocalViewManager.find(viewName);
            if (view instanceof ShapeTarget) {
                ((ShapeTarget) view).setShape(position, rotation);
            }
        });
    }

    /**
     * The scan's red corner, sent from the game.
     */
    @Override
    public void setFirstPos(@Nullable BlockPos2 position) {
        SwingUtilities.invokeLater(() -> LocalViewManager.scanView.setFirstPosition(position));
    }

    /**
     * The scan's green corner, sent from the game.
     */
    @Override
    public void setSecondPos(@Nullable BlockPos2 position) {
        SwingUtilities.invokeLater(() -> LocalViewManager.scanView.setSecondPosition(position));
    }

    @Override
    public void setTitleAndHint(@NotNull String title, @NotNull String placeHolder) {
    }

    /**
     * Shows the screen in the main window and brings the window to the front.
     */
    @Override
    public void openView(@NotNull ViewName viewName) {
        SwingUtilities.invokeLater(() -> {
            BaseView view = LocalViewManager.find(viewName);
            if (view != null) {
                LocalViewManager.showView(view);
                if (MainWindow.getFrame() != null) {
                    MainWindow.getFrame().toFront();
                }
            }
        });
    }

    @Override
    public void closeView(@NotNull ViewName viewName) {
    }

    @Override
    public void scrollView(@NotNull ViewName viewName, int pos) {
    }

    /**
     * Builds the screen again if it is the one shown, so it reads its data anew.
     */
    @Override
    public void refreshView(@NotNull ViewName viewName) {
        SwingUtilities.invokeLater(() -> {
            BaseView current = LocalViewManager.getCurrent();
            if (current != null && current.getViewType() == viewName) {
                LocalViewManager.showView(current);
            }
        });
    }

    @Override
    public void disconnect() {
        Services2.getLogger().logInfo("the game disconnected");
    }

    @Override
    public void reset() {
        disconnect();
    }
}

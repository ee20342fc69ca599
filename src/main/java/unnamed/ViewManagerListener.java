/*
 * Listener form of the view operations, with the same signatures as the remote manager but without
 * RemoteException, disconnect or the registry name; both positions must be non-null.
 */
package unnamed;

public interface ViewManagerListener {
    boolean isViewVisible(@NotNull ViewName viewName);

    void showView(@NotNull ViewName viewName, @NotNull BlockPos2 blockPos2, int imageKind);

    void setFirstPos(@NotNull BlockPos2 blockPos2);

    void setSecondPos(@NotNull BlockPos2 blockPos2);

    void setTitleAndHint(@NotNull String title, @NotNull String placeHolder);

    void openView(@NotNull ViewName viewName);

    void closeView(@NotNull ViewName viewName);

    void scrollView(@NotNull ViewName viewName, int pos);

    void refreshView(@NotNull ViewName viewName);
}

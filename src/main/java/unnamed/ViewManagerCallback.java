/*
 * Local counterpart of the view manager operations without RemoteException, plus reset; the two
 * positions may be null here.
 */
package unnamed;

public interface ViewManagerCallback extends Initializable {
    boolean isViewVisible(@NotNull ViewName viewName);

    void showView(@NotNull ViewName viewName, @NotNull BlockPos2 blockPos2, int imageKind);

    void setFirstPos(@Nullable BlockPos2 blockPos2);

    void setSecondPos(@Nullable BlockPos2 blockPos2);

    void setTitleAndHint(@NotNull String title, @NotNull String placeHolder);

    void openView(@NotNull ViewName viewName);

    void closeView(@NotNull ViewName viewName);

    void scrollView(@NotNull ViewName viewName, int pos);

    void refreshView(@NotNull ViewName viewName);

    /**
     * Calls refreshView once per ViewName constant in declaration order, so implementations only
     * need to provide the single-view refresh.
     */
    default void refreshViews() {
        for (ViewName viewName : ViewName.values()) {
            refreshView(viewName);
        }
    }

    void reset();
}

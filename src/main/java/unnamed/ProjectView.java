/*
 * Builds the detail page for the project most recently given to setProject, anew on each populate.
 * Each build first unregisters the previous star's favorite listeners. It then shows either a
 * message when no project is set, or the title box holding the entry row and a band with the star
 * and the buttons that open the project and creator pages. The thumbnail loads on its own thread
 * so the build does not wait for it.
 */
package unnamed;

import javax.swing.SwingUtilities;

/**
 * The details of one project: its row (title, creator, tags and stats; a collection lists its
 * structures), the favorite star and the links to the project's and the creator's pages.
 */
public class ProjectView extends BaseView {
    @Nullable
    private Project project;
    /**
     * The star of the last build, whose favorite listeners are removed on the next one.
     */
    @Nullable
    private ListenerPair<ToggleButton, Callback<FavoriteItem>, Callback<FavoriteItem>> star;

    void setProject(@NotNull Project project) {
        this.project = project;
    }

    @Override
    protected void populate(int mode) {
        // Without this, every rebuild would leave the old star's listeners registered with the
        // favorite registry.
        if (star != null) {
            Services2.getFavoriteRegistry().removeListener(FavoriteEvent.FAVORITE_ADDED, star.first);
            Services2.getFavoriteRegistry().removeListener(FavoriteEvent.FAVORITE_REMOVED, star.second);
            star = null;
        }
        if (project == null) {
            setContent(new TextLabel(LayoutBuilder.of(this, "[[<30>p,[[<30>p")).setKey("noProj"), 700);
            return;
        }
        ContentPanel title = Widgets.titledBox(this, project.getTitle());
        ContentPanel rows = new ContentPanel(LayoutBuilder.of("V||<>m<>,[]<15>165", title));
        rows.setLayout(new ProjectGridLayout(true));
        rows.setOpaque(false);
        BaseEntry.setContext(rows, 0, true);
        EntryView entry = Mode.RESULTS.create(project.getPid());
        entry.buildLayout();
        new Thread(entry::updateImage).start();

        GridPanel band = new GridPanel(LayoutBuilder.of("V[[<>m<>,[]<15>100", rows), Theme.getAccentColor());
        star = Widgets.favoriteToggle(LayoutBuilder.of(band, "[[<30>p,[[<20>p"), project);
        ActionButton open = Widgets.openProjectButton(LayoutBuilder.of("[]<60>p,[[p", star.widget), project,
                ExtensionId.EXT_DETAIL_VIEW_PROJECT);
        Widgets.openCreatorButton(LayoutBuilder.of("[]<60>p,[[p", open), project.getCreator(), ExtensionId.EXT_DETAIL_VIEW_CRE);
        setContent(band, 900);
    }

    @Override
    public void refresh(int frameHeight) {
        // The redraw is queued on the event thread, so refresh may be called from any thread.
        SwingUtilities.invokeLater(this::redraw);
    }

    @Override
    @NotNull
    public String getPath() {
        // With no project the path ends in "project/" with nothing after it.
        return PagePrefix.PRE_BROWSE + "project/" + (project == null ? "" : project.getProjectUrl());
    }

    @Override
    @NotNull
    public ViewName getViewType() {
        return ViewName.VIEW_DETAIL_PROJECT;
    }

    @Override
    public int getViewIndex() {
        return 6;
    }
}

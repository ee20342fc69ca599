package unnamed;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

/**
 * The structure lists screen: the lists of the project lists feed, group by group. A list opens its
 * projects (StrListsView). setStatus tells it the load status: 1 = the load failed, 2 = a list was
 * applied.
 */
public class EditorView extends BaseView {
    private int status;

    /**
     * Keeps the status and shows the lists again if this view is shown.
     */
    public void setStatus(int status) {
        this.status = status;
        SwingUtilities.invokeLater(() -> {
            if (LocalViewManager.getCurrent() == this) {
                LocalViewManager.showView(this);
            }
        });
    }

    @Override
    protected void populate(int mode) {
        Component last = Widgets.titledBox(this, Lang.get("te.strLists"));
        Optional<UpdateFeed> feed = Services2.getFeedService().getFeed();
        if (!feed.isPresent()) {
            last = new TextLabel(LayoutBuilder.of("V[[<30>p,[]<20>p", last)).setKey(status == 1 ? "listsFail" : "listsLoad");
        } else {
            List<StructureGroup> groups = new ArrayList<>(feed.get().getEntries());
            groups.sort(Comparator.comparingInt(StructureGroup::getIndex));
            for (StructureGroup group : groups) {
                TextLabel name = new TextLabel(LayoutBuilder.of("V[[<30>p,[]<25>p", last)).withText(group.getName());
                name.setFont(Theme.getLabelFont());
                last = name;
                for (ProjectItem list : group.getLists()) {
                    last = addList(last, list);
                }
            }
        }
        setContent(last, 900);
    }

    /**
     * One list below the last component: its image, which opens it, its title, description and
     * numbers. The image loads on its own thread.
     */
    @NotNull
    private Component addList(@NotNull Component last, @NotNull ProjectItem list) {
        ActionButton button = new ActionButton(LayoutBuilder.of("V[[<30>p,[]<15>p", last), UiResources.EMPTY_THUMBNAIL)
                .onClick(event -> open(list));
        button.setCursor(UiResources.HAND_CURSOR);
        TextLabel title = new TextLabel(LayoutBuilder.of("[]<20>p,[[p", button)).withText(list.getTitle());
        title.setLineWrap(false);
        TextLabel description = new TextLabel(LayoutBuilder.of("[]<20>p,[]<10>p", button, title)).withText(list.getDescription());
        new TextLabel(LayoutBuilder.of("[]<20>p,[]<10>p", button, description)).withKey("strListStats",
                NumberFormatter.format(list.getProjectCount()), NumberFormatter.format(list.getCreatorCount()),
                NumberFormatter.format(list.getTotalBlocks()));
        new Thread(() -> {
            Icon icon = list.getIcon(false);
            SwingUtilities.invokeLater(() -> button.setIcon(icon));
        }).start();
        return button;
    }

    /**
     * Shows the list's projects. The icon is made first, since it picks the project the list view
     * heads with.
     */
    static void open(@NotNull ProjectItem list) {
        list.getIcon(false);
        LocalViewManager.strListsView.setModel(list);
        LocalViewManager.showView(LocalViewManager.strListsView);
    }

    @Override
    public void refresh(int frameHeight) {
        SwingUtilities.invokeLater(this::redraw);
    }

    @Override
    @NotNull
    public String getPath() {
        return PagePrefix.PRE_STR_LISTS.toString() + PagePrefix.LIST;
    }

    @Override
    @NotNull
    public ViewName getViewType() {
        return ViewName.VIEW_STR_LISTS;
    }

    @Override
    public int getViewIndex() {
        return 0;
    }
}

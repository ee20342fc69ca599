/*
 * Declares the tool items and what a left or right click on a block position does for each; the
 * bounding-box and test items do nothing. The handlers open or refresh views through the shared
 * view manager and then report the item and click type to analytics. Every handler reads Services
 * when it runs, not at class load, so the view manager, world info, bounding-box control and
 * analytics must be set before any click is handled.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public final class ItemDefinitions {
    public static final ViewActions EXPLORER = new ItemDefinition("explorer", pos -> clickExplorer(ClickType.CLICK_LEFT), pos -> clickExplorer(ClickType.CLICK_RIGHT));
    public static final ViewActions BOUNDING_BOX = new ItemDefinition("bounding_box", pos -> {}, pos -> {});
    /**
     * Only the left click shifts the position, by (0, 1, 0), before showing the place view; the
     * right click uses the clicked position itself.
     */
    public static final ViewActions PLACE = new ItemDefinition("place", pos -> clickPlace(pos.offset(0, 1, 0), ClickType.CLICK_LEFT), pos -> clickPlace(pos, ClickType.CLICK_RIGHT));
    public static final ViewActions REPOS = new ItemDefinition("repos", pos -> clickView(ViewName.VIEW_REPOS_STR, ItemType.ITEM_REPOS, ClickType.CLICK_LEFT), pos -> clickView(ViewName.VIEW_REPOS_STR, ItemType.ITEM_REPOS, ClickType.CLICK_RIGHT));
    public static final ViewActions REMOVE = new ItemDefinition("remove", pos -> clickView(ViewName.VIEW_REMOVE_STR, ItemType.ITEM_REMOVE, ClickType.CLICK_LEFT), pos -> clickView(ViewName.VIEW_REMOVE_STR, ItemType.ITEM_REMOVE, ClickType.CLICK_RIGHT));
    /**
     * Both clicks first show the shape view at the clicked position with the current rotation from
     * world info, then open it.
     */
    public static final ViewActions SHAPE = new ItemDefinition("shape", pos -> {
        Services.getViewManager().showView(ViewName.VIEW_PLACE_SHAPE, pos, Services.getWorldInfo().getRotation());
        clickView(ViewName.VIEW_PLACE_SHAPE, ItemType.ITEM_SHAPE, ClickType.CLICK_LEFT);
    }, pos -> {
        Services.getViewManager().showView(ViewName.VIEW_PLACE_SHAPE, pos, Services.getWorldInfo().getRotation());
        clickView(ViewName.VIEW_PLACE_SHAPE, ItemType.ITEM_SHAPE, ClickType.CLICK_RIGHT);
    });
    public static final ViewActions TEST = new ItemDefinition("test", pos -> {}, pos -> {});
    /**
     * Filled in the order of the static block below; it is a plain mutable list.
     */
    public static final List<ViewActions> ALL = new LinkedList<>();

    static {
        ALL.add(EXPLORER);
        ALL.add(BOUNDING_BOX);
        ALL.add(PLACE);
        ALL.add(REPOS);
        ALL.add(REMOVE);
        ALL.add(SHAPE);
        ALL.add(TEST);
    }

    private ItemDefinitions() {
        // empty
    }

    /**
     * Left and right clicks both just refresh all views; only the click type reported to analytics
     * differs.
     */
    private static void clickExplorer(@NotNull ClickType clickType) {
        Services.getViewManager().refreshViews();
        Services.getMinecraftAnalytics().trackClick(ItemType.ITEM_EXPLORER, clickType);
    }

    private static void clickPlace(@NotNull BlockPos2 lookPos, @NotNull ClickType clickType) {
        Services.getViewManager().showView(ViewName.VIEW_PLACE_STR, lookPos, Services.getWorldInfo().getRotation());
        Services.getViewManager().openView(ViewName.VIEW_PLACE_STR);
        // A bounding box that is already placed is cleared when the place view opens; in any other
        // state it is left alone.
        if (Services.getBoundingBoxControl().getModel() == BoundingBoxState.PLACED) {
            Services.getBoundingBoxControl().clearBox();
        }
        Services.getMinecraftAnalytics().trackClick(ItemType.ITEM_PLACE, clickType);
    }

    private static void clickView(@NotNull ViewName viewName, @NotNull ItemType itemType, @NotNull ClickType clickType) {
        Services.getViewManager().openView(viewName);
        Services.getMinecraftAnalytics().trackClick(itemType, clickType);
    }
}

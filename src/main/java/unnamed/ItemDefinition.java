/*
 * Binds an item id to two position handlers: the left-click action is returned as the enter
 * handler and the right-click action as the exit handler. The id, which also serves as the unique
 * id, is derived from the given name.
 */
package unnamed;

import java.util.function.Consumer;

public class ItemDefinition implements ViewActions {
    @NotNull
    private final Consumer<BlockPos2> leftClickAction;
    @NotNull
    private final Consumer<BlockPos2> rightClickAction;
    @NotNull
    private final String itemId;

    public ItemDefinition(@NotNull String name, @NotNull Consumer<BlockPos2> leftClickAction, @NotNull Consumer<BlockPos2> rightClickAction) {
        this.leftClickAction = leftClickAction;
        this.rightClickAction = rightClickAction;
        this.itemId = createItemId(name);
    }

    @NotNull
    private static String createItemId(@NotNull String enumName) {
        // For example "bounding_box" gives "item_bounding_box"; lowercasing uses the default
        // locale.
        return "item_" + enumName.toLowerCase();
    }

    @Override
    @NotNull
    public Consumer<BlockPos2> getEnterHandler() {
        return this.leftClickAction;
    }

    @Override
    @NotNull
    public Consumer<BlockPos2> getExitHandler() {
        return this.rightClickAction;
    }

    @NotNull
    public String getItemId() {
        return this.itemId;
    }

    @Override
    @NotNull
    public Object getUID() {
        return this.getItemId();
    }
}

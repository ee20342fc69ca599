package unnamed;

import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;

/**
 * Registers the mod's items with the game: a left click runs an item's enter handler, a right click its exit
 * handler.
 */
public class DefaultItemModule implements Initializable {
    @Override
    public void initialize() {
        for (ViewActions actions : ItemDefinitions.ALL) {
            Item.register(String.valueOf(actions.getUID()), new Item() {
                @Override
                public void onLeftClick(BlockPos pos) {
                    actions.getEnterHandler().accept(toPos(pos));
                }

                @Override
                public void onRightClick(BlockPos pos) {
                    actions.getExitHandler().accept(toPos(pos));
                }
            });
        }
    }

    @NotNull
    private static BlockPos2 toPos(@NotNull BlockPos pos) {
        return new BlockPos2Impl(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }
}

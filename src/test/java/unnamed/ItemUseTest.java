/*
 * Checks that clicking each of seven mod items on a block reports a left and then a right click to
 * analytics only for the five items that act. A recording analytics implementation is swapped into
 * Services for the loop, and the previous one is restored afterwards.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Using the mod's items, as the game calls them: the clicks of the items that act are tracked.
 */
class ItemUseTest {
    @Test
    void eachClickOfAnItemThatActsIsTracked(@TempDir File save) throws Exception {
        // The fixture starts the registry and loads the mod before the login event is posted.
        ModFixture.start();
        ModFixture.login(new World(save, 1), 0, 64, 0, 0);
        List<String> tracked = new ArrayList<>();
        MinecraftAnalytics analytics = Services.getMinecraftAnalytics();
        // The recorder ignores initialize and turns each click into "ITEM CLICK" text, so the
        // result compares as plain strings.
        Services.setMinecraftAnalytics(new MinecraftAnalytics() {
            @Override
            public void initialize() {
            }

            @Override
            public void trackClick(ItemType item, ClickType click) {
                // For "item_place" the expected entries are "ITEM_PLACE CLICK_LEFT" and then
                // "ITEM_PLACE CLICK_RIGHT".
                tracked.add(item + " " + click);
            }
        });
        List<String> expected = new ArrayList<>();
        try {
            for (String name : new String[]{"item_explorer", "item_place", "item_repos", "item_remove", "item_shape",
                    "item_bounding_box", "item_test"}) {
                Item.getByName(name).onLeftClick(new BlockPos(1, 2, 3));
                Item.getByName(name).onRightClick(new BlockPos(1, 2, 3));
                // The bounding-box and test items are still clicked, but they must add nothing to
                // the tracked list.
                if (!name.equals("item_bounding_box") && !name.equals("item_test")) {
                    expected.addAll(List.of(name.toUpperCase() + " CLICK_LEFT", name.toUpperCase() + " CLICK_RIGHT"));
                }
            }
        } finally {
            // Restoring in finally keeps the recorder from leaking into later tests, even when a
            // click throws.
            Services.setMinecraftAnalytics(analytics);
        }
        // List equality also checks order: item by item in loop order, left before right.
        assertEquals(expected, tracked);
    }
}

package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 4: using the mod's items, as the game calls them.
 */
class ItemUseTest {
    @Test
    void eachItemOpensItsViewAndTracksTheClick(@TempDir File save) throws Exception {
        ModFixture.start();
        ModFixture.login(new World(save, 1), 0, 64, 0, 90); // rotation 1
        List<String> tracked = new ArrayList<>();
        MinecraftAnalytics analytics = Services.getMinecraftAnalytics();
        Services.setMinecraftAnalytics(new MinecraftAnalytics() {
            @Override
            public void initialize() {
            }

            @Override
            public void trackClick(ItemType item, ClickType click) {
                tracked.add(item + " " + click);
            }
        });
        String refreshAll = Arrays.stream(ViewName.values()).map(v -> "refreshView [" + v + "]")
                .collect(Collectors.joining("; "));
        String[][] uses = {
                {"item_explorer", "left", refreshAll, "ITEM_EXPLORER CLICK_LEFT"},
                {"item_explorer", "right", refreshAll, "ITEM_EXPLORER CLICK_RIGHT"},
                {"item_place", "left", "showView [VIEW_PLACE_STR, 1, 3, 3, 1]; openView [VIEW_PLACE_STR]", "ITEM_PLACE CLICK_LEFT"},
                {"item_place", "right", "showView [VIEW_PLACE_STR, 1, 2, 3, 1]; openView [VIEW_PLACE_STR]", "ITEM_PLACE CLICK_RIGHT"},
                {"item_repos", "left", "openView [VIEW_REPOS_STR]", "ITEM_REPOS CLICK_LEFT"},
                {"item_repos", "right", "openView [VIEW_REPOS_STR]", "ITEM_REPOS CLICK_RIGHT"},
                {"item_remove", "left", "openView [VIEW_REMOVE_STR]", "ITEM_REMOVE CLICK_LEFT"},
                {"item_remove", "right", "openView [VIEW_REMOVE_STR]", "ITEM_REMOVE CLICK_RIGHT"},
                {"item_shape", "left", "showView [VIEW_PLACE_SHAPE, 1, 2, 3, 1]; openView [VIEW_PLACE_SHAPE]", "ITEM_SHAPE CLICK_LEFT"},
                {"item_shape", "right", "showView [VIEW_PLACE_SHAPE, 1, 2, 3, 1]; openView [VIEW_PLACE_SHAPE]", "ITEM_SHAPE CLICK_RIGHT"},
                {"item_bounding_box", "left", "", ""},
                {"item_bounding_box", "right", "", ""},
                {"item_test", "left", "", ""},
                {"item_test", "right", "", ""}};
        try {
            ModFixture.takeCalls();
            for (String[] use : uses) {
                Item item = Item.getByName(use[0]);
                if (use[1].equals("left")) {
                    item.onLeftClick(new BlockPos(1, 2, 3));
                } else {
                    item.onRightClick(new BlockPos(1, 2, 3));
                }
                assertEquals(use[2], String.join("; ", ModFixture.takeCalls()), use[0] + " " + use[1]);
                assertEquals(use[3], String.join("", tracked), use[0] + " " + use[1]);
                tracked.clear();
            }
        } finally {
            Services.setMinecraftAnalytics(analytics);
        }
    }
}

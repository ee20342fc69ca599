// Stand-in for the game's Item and its item registry (the game is the host and is not part of this project).
package net.minecraft.item;

import java.util.Map;
import java.util.List;
import java.util.TreeMap;

import net.minecraft.util.math.BlockPos;

/**
 * An item a player uses at a block with a left or a right click. Items are registered under a name.
 */
public class Item {
    private static final Map<String, Item> REGISTRY = new TreeMap<>();

    public static synchronized void register(String name, Item item) {
        REGISTRY.put(name, item);
    }

    public static synchronized Item getByName(String name) {
        return REGISTRY.get(name);
    }

    public static synchronized List<String> getNames() {
        return List.copyOf(REGISTRY.keySet());
    }

    /** A left click at a block with this item. */
    public void onLeftClick(BlockPos pos) {
    }

    /** A right click at a block with this item. */
    public void onRightClick(BlockPos pos) {
    }
}

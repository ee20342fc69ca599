package unnamed;

import java.util.function.Consumer;

/**
 * What one of the mod's items does when used at a block: enter on a left click, exit on a right click.
 */
public interface ViewActions extends Keyed {
    @NotNull
    Consumer<BlockPos2> getEnterHandler();

    @NotNull
    Consumer<BlockPos2> getExitHandler();
}

/*
 * Checks that the mod's RMI remotes reach the handlers held by Services. ModFixture.start brings
 * the mod side up. The first test calls through a client and a registry lookup while recording
 * handlers are swapped in. It restores the originals in finally, so later tests see them. The
 * second test points the program's registry at an empty one to show that the clients refuse to
 * start.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.rmi.registry.LocateRegistry;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The bounding box and area remotes reach the handlers the mod's services hold.
 */
class BoundingBoxAreaTest {
    @Test
    void boxStateAndAreaCallsReachTheModsHandlers() throws Exception {
        ModFixture.start();
        BoundingBoxClient box = new BoundingBoxClient();
        box.initialize();
        // With the fixture's handler the box reports NOT_PLACED. After the swap the same client
        // reports PLACED, so the state is asked on each call and not kept from initialize.
        assertEquals(BoundingBoxState.NOT_PLACED, box.getState());
        BoundingBoxControl handler = Services.getBoundingBoxControl();
        ShapeController finder = Services.getShapeController();
        List<String> calls = new ArrayList<>();
        Services.setBoundingBoxControl(new NullShapeHandler() {
            @Override
            public BoundingBoxState getModel() {
                return BoundingBoxState.PLACED;
            }
        });
        Services.setShapeController(new NoOpListener() {
            @Override
            public void replaceShape(BlockPos2 oldShape, BlockPos2 newShape) {
                calls.add("replace " + oldShape + " " + newShape);
            }

            @Override
            public void clear() {
                calls.add("clear");
            }
        });
        try {
            assertEquals(BoundingBoxState.PLACED, box.getState());
            AreaShapeManager area = (AreaShapeManager) ModFixture.registry.lookup(AreaShapeManager.TYPE_NAME);
            area.addShape(new BlockPos2Impl(0, 0, 0), new BlockPos2Impl(4, 4, 4));
            area.clear();
        } finally {
            Services.setBoundingBoxControl(handler);
            Services.setShapeController(finder);
        }
        // addShape reaches the handler as replaceShape with both corners, and the calls arrive in
        // the order they were made.
        assertEquals(List.of("replace 0, 0, 0 4, 4, 4", "clear"), calls);
    }

    @Test
    void clientsFailToStartWhileTheModHasNotBoundTheirRemotes() throws Exception {
        ModFixture.start();
        // Nothing is bound in this new registry, so each client's lookup finds nothing and
        // initialize throws IllegalStateException.
        Services2.setRegistry(LocateRegistry.createRegistry(0));
        try {
            assertThrows(IllegalStateException.class, new BoundingBoxClient()::initialize);
            assertThrows(IllegalStateException.class, new WorldInfoClient()::initialize);
            assertThrows(IllegalStateException.class, new StructurePlacerClient()::initialize);
        } finally {
            // Starting the fixture again gives later tests a working registry.
            ModFixture.start();
        }
    }
}

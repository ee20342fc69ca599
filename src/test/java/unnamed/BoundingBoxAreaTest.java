package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/**
 * Job 5: the bounding box and area remotes, through the handlers the mod's factory gives.
 */
class BoundingBoxAreaTest {
    @Test
    void boxAndAreaAnswerThroughTheNoOpHandlers() throws Exception {
        ModFixture.start();
        BoundingBoxClient box = new BoundingBoxClient();
        box.initialize();
        box.placeBox(new BlockPos3(1, 2, 3), new DimensionsImpl(2, 2, 2));
        assertEquals(BoundingBoxState.NOT_PLACED, box.getState());
        BoundingBoxControl handler = Services.getWorldHandler();
        Services.setWorldHandler(new NullShapeHandler() {
            @Override
            public BoundingBoxState getModel() {
                return BoundingBoxState.PLACED;
            }
        });
        try {
            assertEquals(BoundingBoxState.PLACED, box.getState());
        } finally {
            Services.setWorldHandler(handler);
        }
        box.clearBox();
        assertFalse(((RemoteBoundingBox) ModFixture.registry.lookup(RemoteBoundingBox.BOUNDING_BOX_NAME)).canPlace());

        AreaShapeManager area = (AreaShapeManager) ModFixture.registry.lookup(AreaShapeManager.TYPE_NAME);
        area.addShape(new BlockPos3(0, 0, 0), new BlockPos3(4, 4, 4));
        area.clear();
        assertNull(area.getRoot());
        assertNull(area.getSelected());
        assertNull(area.getBounds());
    }
}

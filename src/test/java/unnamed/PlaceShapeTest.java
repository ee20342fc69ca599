package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.ProgramFixture.click;
import static unnamed.ProgramFixture.find;
import static unnamed.ProgramFixture.onEdt;

import java.awt.Rectangle;
import java.util.Comparator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;

/**
 * Job 5: the game's shape item opens the place-shape screen at its position; each shape tab places blocks in the
 * game world, a field out of range places nothing, and the placed message shows.
 */
class PlaceShapeTest {
    private static final PlaceShapeView VIEW = LocalViewManager.shapeView;

    @Test
    void eachShapePlacesBlocksInTheGameWorld() throws Exception {
        World world = ProgramFixture.startWithGame("shapes");
        String[] blocks = Services2.getBlockList().getBlockNames();
        BlockPos inside = null;
        for (int shape = 0; shape < PlaceShapeView.SHAPE_CODES.length; shape++) {
            int x = shape == 7 ? 0 : 20 * shape;
            Item.getByName("item_shape").onRightClick(new BlockPos(x, 64, 0));
            String tab = Lang.get("bu." + PlaceShapeView.SHAPE_CODES[shape]);
            onEdt(() -> click(VIEW, AbstractButton.class, tab));
            assertEquals(Integer.toString(x), fields().get(2).getText());
            List<NumberField> sizes = sizeFields();
            // the material: stone (the replace tab turns the cuboid's into glass)
            int material = List.of(blocks).indexOf(shape == 7 ? "glass" : "stone");
            onEdt(() -> {
                for (NumberField size : sizes) {
                    size.setText(Integer.toString(4 + sizes.indexOf(size)));
                }
                find(VIEW, OptionComboBox.class, null).get(0).setSelectedIndex(material);
                fields().get(1).setText("0");
                // each option the shape has, ticked the other way than it starts
                for (JCheckBox option : find(VIEW, CheckBox.class, null)) {
                    option.setSelected(!option.isSelected() && !option.getName().equals("conTurned"));
                }
            });
            if (shape == 7) {
                onEdt(() -> {
                    find(VIEW, OptionComboBox.class, null).get(2).setSelectedIndex(List.of(blocks).indexOf("stone"));
                    sizes.get(3).setText("0");
                });
                // stone of meta 1 inside the hollow cuboid (the only shape below x 10), which a replace of meta 0 leaves
                BlockPos corner = world.getNonAirBlocks().keySet().stream().filter(p -> p.func_177958_n() < 10)
                        .min(Comparator.comparingInt(BlockPos::func_177958_n).thenComparingInt(BlockPos::func_177956_o)
                                .thenComparingInt(BlockPos::func_177952_p)).get();
                inside = new BlockPos(corner.func_177958_n() + 1, corner.func_177956_o() + 1, corner.func_177952_p() + 1);
                world.func_175656_a(inside, Block.getBlockById(1).getStateFromMeta(1));
            }
            // out of range: nothing is placed and the form stays
            int before = world.getNonAirBlocks().size();
            String first = sizes.get(0).getText();
            onEdt(() -> sizes.get(0).setText("1001"));
            onEdt(() -> click(VIEW, ActionButton.class, Lang.get("bu.place")));
            assertEquals(before, world.getNonAirBlocks().size());
            onEdt(() -> sizes.get(0).setText(first));

            onEdt(() -> click(VIEW, ActionButton.class, Lang.get("bu.place")));
            List<TextLabel> placed = find(VIEW, TextLabel.class, Lang.get("te.placedShape"));
            assertEquals(1, placed.size(), tab);
            // the message lies inside the shown view
            onEdt(() -> MainWindow.getFrame().validate());
            Rectangle message = SwingUtilities.convertRectangle(placed.get(0).getParent(), placed.get(0).getBounds(), VIEW);
            assertTrue(message.height > 0 && message.y + message.height <= VIEW.getHeight(), message::toString);
            assertTrue(VIEW.getPath().endsWith("place-shape/placed/" + new String[]{"cuboid/", "circle/", "cylinder/",
                    "oval/", "cone/", "sphere/", "pyramid/", "replace/"}[shape]));
            if (shape == 7) {
                // the hollow 4 x 5 x 6 cuboid of stone (meta 0) is glass now, the blocks around it stay
                assertEquals(before, world.getNonAirBlocks().size());
                long glass = world.getNonAirBlocks().values().stream().filter(s -> s.getBlock().getId() == 20).count();
                assertEquals(4 * 5 * 6 - 2 * 3 * 4, glass);
                assertEquals(Block.getBlockById(1).getStateFromMeta(1), world.getBlockState(inside));
            } else {
                assertTrue(world.getNonAirBlocks().size() > before, tab);
            }
        }
    }

    /** The view's text fields: search, meta, x, y, z, then the shape's sizes. */
    private static List<NumberField> fields() {
        return find(VIEW, NumberField.class, null);
    }

    private static List<NumberField> sizeFields() {
        List<NumberField> sizes = fields();
        sizes.removeIf(field -> field.getToolTipText() == null || !field.getToolTipText().startsWith(Lang.get("f.tt.enter")));
        return sizes;
    }
}

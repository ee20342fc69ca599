package unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Removes a placed structure from the player's world: every block of its box, from the corner to the corner plus
 * its X and Z extent and height, becomes air.
 */
public class StructureRemover implements RemoveStructureRemote {
    @Override
    public void removeStructure(@NotNull PlacementInfo data, @NotNull StructureHandle handle, @NotNull BlockPos2 pos) {
        final World world = WorldProvider.getWorld();
        final IBlockState air = Blocks.field_150350_a.func_176223_P();
        final BlockPos2 corner = data.getCorner();
        for (int y = 0; y < data.getDim().getHeight(); y++) {
            for (int x = 0; x < data.getDimX(); x++) {
                for (int z = 0; z < data.getDimZ(); z++) {
                    world.func_175656_a(new BlockPos(corner.getX() + x, corner.getY() + y, corner.getZ() + z), air);
                }
            }
        }
    }
}

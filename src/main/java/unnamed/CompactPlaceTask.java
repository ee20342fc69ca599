/*
 * Places a .schematic structure in the compact PlaceMode only. readStructure opens a
 * SchematicStructure reader, and placeStructureData builds the position transform from center,
 * dimensions, angle and mirror mode. placeBlocks then streams block states from the reader into
 * the world through that transform. The backup, entity, light and chunk steps do nothing, and
 * cleanUp drops the reader and transform.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class CompactPlaceTask extends AbstractPlaceTask {
	private StructureReader reader;
	private PosTransform transform;

	@NotNull
	@Override
	protected Dimensions readStructure(@NotNull File file) throws StructureException {
		try {
			reader = new SchematicStructure(file, StateTranslators.DEFAULT);
			return reader.getSize();
		} catch (IOException e) {
			throw new StructureException(ErrorType.COMPOUND, "", e);
		}
	}

	@NotNull
	@Override
	protected PlaceMode determineMode() {
		return PlaceMode.PLACE_COMPACT;
	}

	@Override
	protected void placeStructureData(@NotNull BlockPos2 center, @NotNull Dimensions dim, @NotNull QuadrantDirection angle, @NotNull MirrorMode mode) {
		transform = MirrorTransforms.applyTransform(center, dim, angle, mode);
	}

	@NotNull
	@Override
	protected File createBackup() {
		// No backup is written; the returned File is ".".
		return new File(".");
	}

	@Override
	protected void placeBlocks(boolean placeAir) {
		final Dimensions dim = reader.getSize();
		// Example: a 2×1×3 size gives maxBlocks 6. nextState() is called six times, at positions
		// (0,0,0), (0,0,1), (0,0,2), (1,0,0) and so on, with z varying fastest, then x, then y.
		maxBlocks = dim.getVolume();
		final int w = dim.getSizeX();
		final int h = dim.getSizeY();
		final int l = dim.getSizeZ();
		final IBlockState air = Blocks.field_150350_a.func_176223_P();
		final World world = WorldProvider.getWorld();
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				for (int z = 0; z < l; z++) {
					IBlockState state = reader.nextState();
					// The != test compares references with the state held in air. Skipped blocks
					// still raise currentBlocks, so progress reaches maxBlocks either way.
					if (placeAir || state != air) {
						world.func_175656_a(transform.translate(x, y, z), state);
					}
					currentBlocks++;
				}
			}
		}
	}

	@Override
	protected void placeBlockEntities(boolean placeAir) {
		// do nothing
	}

	@Override
	protected void updateLights() {
		// do nothing
	}

	@Override
	protected void updateChunks() {
		// do nothing
	}

	@Override
	protected void addEntities() {
		// do nothing
	}

	@Override
	protected void finishEntities() {
		// do nothing
	}

	@Override
	protected void cleanUp() {
		// Clears both fields after each placement so the next run must read a file again.
		reader = null;
		transform = null;
	}
}

/*
 * Reads block states one at a time from a .schematic file. The constructor loads the NBT, then
 * checks the size before keeping the block-id and data arrays. nextState walks both arrays in
 * step, from a shared index, and maps each pair to a state through the translator.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import net.minecraft.block.state.IBlockState;

public class SchematicStructure implements SchematicStructureFile {
	/**
	 * Upper bound on width × height × length, checked before the block arrays are kept.
	 */
	public static final int MAX_VOLUME = 175_000_000;
	@NotNull
	private final Dimensions size;
	@NotNull
	private final StructureOffset offset;
	@NotNull
	private byte[] blocks;
	@NotNull
	private byte[] data;
	@NotNull
	private BlockStateGrid stateMap;
	private int index = 0;

	public SchematicStructure(@NotNull File file, @NotNull StateTranslator stateTranslator) throws IOException, StructureException {
		NbtCompound comp = SchematicFiles.readNbt(file);
		size = SchematicFiles.readDimensions(comp);
		checkSize();
		offset = SchematicFiles.readOffset(comp);
		blocks = comp.getByteArray("Blocks");
		data = comp.getByteArray("Data");
		stateMap = new BlockStateArray(stateTranslator);
	}

	private void checkSize() throws StructureException {
		// A volume above MAX_VOLUME or equal to 0 is rejected with a StructureException.
		int vol = size.getVolume();
		if (size.getVolume() > MAX_VOLUME) {
			throw new StructureException(ErrorType.CONVERT_DEFAULT, "too large structure");
		}
		if (vol == 0) {
			throw new StructureException(ErrorType.CONVERT_DEFAULT, "no dim");
		}
	}

	@NotNull
	@Override
	public IBlockState nextState() {
		byte blockId = blocks[index];
		byte blockData = data[index];
		index++;
		// & 0xFF reads the signed byte as 0–255. For example, byte -1 becomes id 255, while the
		// data byte is passed as it is.
		return stateMap.getState(blockId & 0xFF, blockData);
	}

	@Override
	public void close() {
		// Drops the loaded arrays and switches to the empty state map.
		blocks = new byte[0];
		data = new byte[0];
		stateMap = BlockStateArray.EMPTY;
	}

	@Override
	@NotNull
	public Dimensions getSize() {
		return size;
	}

	@Override
	@NotNull
	public StructureOffset getOffset() {
		return offset;
	}
}

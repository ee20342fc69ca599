/*
 * Static helpers that read a GZIP-compressed NBT .schematic file and extract its dimensions,
 * offset and non-empty block count.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public final class SchematicFiles {
	private SchematicFiles() {
	}

	public static final String EXTENSION = ".schematic";

	@NotNull
	public static SchematicInfo load(@NotNull File file) throws StructureException {
		Dimensions dim;
		StructureOffset offset;
		int totalBlocks;
		NbtCompound compound;

		try {
			compound = readNbt(file);
			totalBlocks = countBlocks(compound.getByteArray("Blocks"));
			dim = readDimensions(compound);
			offset = readOffset(compound);
		} catch (IOException e) {
			// Every IOException from reading or parsing is wrapped with the file's absolute path.
			throw new StructureException(ErrorType.COMPOUND, "getNBT from file: " + file.getAbsolutePath(), e);
		}
		return new SchematicInfo(file, dim, offset, totalBlocks);
	}

	@NotNull
	public static NbtCompound readNbt(@NotNull File file) throws IOException {
		try (DataInputStream stream = openStream(file)) {
			return NbtReader.read(stream);
		}
	}

	@NotNull
	private static DataInputStream openStream(@NotNull File file) throws IOException {
		// If the GZIPInputStream constructor throws, for example on input that is not GZIP, the
		// file stream is closed here before the exception is rethrown. In readNbt,
		// try-with-resources only covers the stream once it is returned.
		FileInputStream input = new FileInputStream(file);
		try {
			return new DataInputStream(new GZIPInputStream(input));
		} catch (IOException e) {
			input.close();
			throw e;
		}
	}

	@NotNull
	public static Dimensions readDimensions(@NotNull NbtCompound compound) {
		final int w = compound.getInteger("Width");
		final int l = compound.getInteger("Length");
		final int h = compound.getInteger("Height");
		return new DimensionsImpl(l, h, w);
	}

	@NotNull
	public static StructureOffset readOffset(@NotNull NbtCompound compound) {
		// An offset key that is absent counts as 0 on that axis.
		int x = 0;
		if (compound.hasKey("WEOffsetX")) {
			x = compound.getInteger("WEOffsetX");
		}
		int y = 0;
		if (compound.hasKey("WEOffsetY")) {
			y = compound.getInteger("WEOffsetY");
		}
		int z = 0;
		if (compound.hasKey("WEOffsetZ")) {
			z = compound.getInteger("WEOffsetZ");
		}
		return new StructureOffsetImpl(x, y, z);
	}

	/**
	 * Counts nonzero ids. For example, [0, 5, 0, -3] gives 2, and an empty array gives 0.
	 */
	private static int countBlocks(byte[] array) {
		int count = 0;
		for (byte b : array) {
			if (b != 0) {
				count++;
			}
		}
		return count;
	}
}

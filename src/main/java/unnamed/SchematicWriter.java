/*
 * Saves the scan area as a gzip-compressed NBT schematic. save takes the lower corner of the two
 * area corners, reads the packed block states of that box from the game over RMI, splits each into
 * block id and four data bits, makes the parent folder, then writes one compound tag. Each private
 * write helper emits one named tag: a type byte, the name in modified UTF-8, then the payload.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * Writes the scan area, read from the game world, to a .schematic file (gzip NBT: Width along world X, Length
 * along world Z, Blocks/Data indexed ((y * Length) + z) * Width + x, the order the world's blocks are read in).
 * The scan form's details go in as string tags.
 */
public class SchematicWriter {
    public void save(@NotNull ShapeInfo info, @NotNull Dimensions size, @NotNull StructureOffsetImpl offset,
            @NotNull File file) throws IOException, StructureException {
        BlockPos2 first = Services2.getAreaCorners().getFirstShape();
        BlockPos2 second = Services2.getAreaCorners().getSelected();
        // Both corners are needed; without either one there is no box to read.
        if (first == null || second == null) {
            throw new StructureException(ErrorType.CONVERT_DEFAULT, "no scan area");
        }
        // The minimum on each axis gives the corner the box grows from, whatever order the corners
        // were picked in; x values 10 and 4 give 4.
        BlockPos2 corner = new BlockPos2Impl(Math.min(first.getX(), second.getX()), Math.min(first.getY(), second.getY()),
                Math.min(first.getZ(), second.getZ()));
        int[] world = ShapePlacer.findBlocks().readBlocks(corner, size);
        int width = size.getWidth();
        int height = size.getHeight();
        int length = size.getDepth();
        byte[] blocks = new byte[world.length];
        byte[] data = new byte[world.length];
        for (int index = 0; index < world.length; index++) {
            // A state packs the id above four data bits: 574 gives id 574 >> 4 = 35 and data 574 &
            // 15 = 14.
            blocks[index] = (byte) (world[index] >> 4);
            data[index] = (byte) (world[index] & 15);
        }
        File parent = file.getAbsoluteFile().getParentFile();
        // A missing parent folder is made first, so opening the FileOutputStream does not fail on
        // it.
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot make " + parent);
        }
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(file)))) {
            // Type 10 opens the root compound named Schematic; the final 0 byte closes it.
            out.writeByte(10);
            out.writeUTF("Schematic");
            writeShort(out, "Width", width);
            writeShort(out, "Height", height);
            writeShort(out, "Length", length);
            writeString(out, "Materials", "Alpha");
            writeBytes(out, "Blocks", blocks);
            writeBytes(out, "Data", data);
            writeInt(out, "WEOffsetX", offset.getX());
            writeInt(out, "WEOffsetY", offset.getY());
            writeInt(out, "WEOffsetZ", offset.getZ());
            writeString(out, "Source", info.getSource());
            writeString(out, "Creator", info.getCreator());
            writeString(out, "Description", info.getDescription());
            writeString(out, "Tags", info.getTags());
            writeString(out, "Link", info.getLink());
            writeInt(out, "Genre", info.getGenre());
            writeEmptyList(out, "Entities");
            writeEmptyList(out, "TileEntities");
            out.writeByte(0);
        }
    }

    private static void writeShort(@NotNull DataOutputStream out, @NotNull String name, int value) throws IOException {
        out.writeByte(2);
        out.writeUTF(name);
        out.writeShort(value);
    }

    private static void writeInt(@NotNull DataOutputStream out, @NotNull String name, int value) throws IOException {
        out.writeByte(3);
        out.writeUTF(name);
        out.writeInt(value);
    }

    private static void writeBytes(@NotNull DataOutputStream out, @NotNull String name, byte[] value) throws IOException {
        out.writeByte(7);
        out.writeUTF(name);
        // A byte array carries its int length before the raw bytes.
        out.writeInt(value.length);
        out.write(value);
    }

    private static void writeString(@NotNull DataOutputStream out, @NotNull String name, @NotNull String value)
            throws IOException {
        out.writeByte(8);
        out.writeUTF(name);
        out.writeUTF(value);
    }

    private static void writeEmptyList(@NotNull DataOutputStream out, @NotNull String name) throws IOException {
        out.writeByte(9);
        out.writeUTF(name);
        // An empty list still names its element type, compound (10), followed by a length of zero.
        out.writeByte(10);
        out.writeInt(0);
    }
}

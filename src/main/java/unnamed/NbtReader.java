/*
 * Parses a whole NBT stream into its root compound; createTag maps each type id to a fresh, empty
 * tag that the caller then reads into.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads an NBT stream whose root is a named compound, as a .schematic file holds it.
 */
public final class NbtReader {
    static final int MAX_DEPTH = 512;

    private NbtReader() {
    }

    @NotNull
    public static NbtCompound read(@NotNull DataInputStream input) throws IOException {
        if (input.readByte() != 10) {
            throw new IOException("the root tag is not a compound");
        }
        // The root's name is read and dropped; only the tag tree is returned.
        input.readUTF();
        NbtCompound root = new NbtCompound();
        // Reading starts at depth 0 with one new SizeTracker shared by the whole tree.
        root.read(input, 0, new SizeTracker());
        return root;
    }

    @NotNull
    static Tag createTag(byte id) throws IOException {
        return switch (id) {
            // These four ids share NumberTag, which keeps the id to choose the width it reads.
            case 1, 3, 5, 6 -> new NumberTag(id);
            case 2 -> new ShortTag();
            case 4 -> new LongTag();
            case 7, 11 -> new ArrayTag(id);
            case 8 -> new StringTag();
            case 9 -> new NbtList();
            case 10 -> new NbtCompound();
            case 12 -> new LongArrayTag();
            default -> throw new IOException("unknown tag type " + id);
        };
    }
}

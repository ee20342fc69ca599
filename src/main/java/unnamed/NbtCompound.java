/*
 * Holds named child tags in insertion order and reads and writes them in the NBT compound layout:
 * each child as its type id, its UTF name and its payload, then a zero byte. Reading makes each
 * child through NbtReader.createTag and passes depth plus one and the same SizeTracker down, so
 * the depth and size limits cover the whole tree. The getters return a default rather than failing
 * when a key is absent or holds another type.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The NBT tag for named tags (id 10).
 */
public class NbtCompound implements Tag {
    @NotNull
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override
    public void write(@NotNull DataOutput output) throws IOException {
        for (Map.Entry<String, Tag> entry : tags.entrySet()) {
            output.writeByte(entry.getValue().getId());
            output.writeUTF(entry.getKey());
            entry.getValue().write(output);
        }
        // The zero byte is the end marker that read's loop stops on; without it a reader would
        // take the next bytes as another child.
        output.writeByte(0);
    }

    @Override
    public void read(@NotNull DataInput input, int depth, @NotNull SizeTracker tracker) throws IOException {
        if (depth > NbtReader.MAX_DEPTH) {
            throw new IOException("tags nested deeper than " + NbtReader.MAX_DEPTH);
        }
        // The tracker is charged before any child is read, so even an empty compound counts
        // against it.
        tracker.accountBits(384L);
        // Clearing first makes a second read replace old contents; a name repeated in the stream
        // keeps its last tag, since put overwrites.
        tags.clear();
        byte id;
        while ((id = input.readByte()) != 0) {
            String name = input.readUTF();
            SizeTracker.accountString(tracker, name);
            Tag tag = NbtReader.createTag(id);
            tag.read(input, depth + 1, tracker);
            tags.put(name, tag);
        }
    }

    @Override
    public byte getId() {
        return 10;
    }

    @Override
    @NotNull
    public Tag copyTag() {
        NbtCompound copy = new NbtCompound();
        tags.forEach((name, tag) -> copy.tags.put(name, tag.copyTag()));
        return copy;
    }

    public boolean hasKey(@NotNull String key) {
        return tags.containsKey(key);
    }

    /**
     * @return the number under the key, or 0 if there is none
     */
    public int getInteger(@NotNull String key) {
        Tag tag = tags.get(key);
        return tag instanceof NumericTag ? ((NumericTag) tag).getInt() : 0;
    }

    /**
     * @return the bytes under the key, or an empty array if there are none
     */
    @NotNull
    public byte[] getByteArray(@NotNull String key) {
        Tag tag = tags.get(key);
        // Only id 7, the byte array, passes; an ArrayTag of id 11 under the key also gives the
        // empty array.
        return tag != null && tag.getId() == 7 ? (byte[]) tag.getValue() : new byte[0];
    }
}

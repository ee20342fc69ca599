/*
 * Holds an ordered list of tags that share one element id, written as that id, an int count and
 * each element's payload. Reading makes every element from the stored id through
 * NbtReader.createTag and passes depth and the SizeTracker down as NbtCompound does.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The NBT tag for a list of tags of one type (id 9).
 */
public class NbtList extends ListTag<Tag> {
    private byte elementId;
    @NotNull
    private final List<Tag> tags = new ArrayList<>();

    @Override
    public void write(@NotNull DataOutput output) throws IOException {
        output.writeByte(elementId);
        output.writeInt(tags.size());
        for (Tag tag : tags) {
            tag.write(output);
        }
    }

    @Override
    public void read(@NotNull DataInput input, int depth, @NotNull SizeTracker tracker) throws IOException {
        if (depth > NbtReader.MAX_DEPTH) {
            throw new IOException("tags nested deeper than " + NbtReader.MAX_DEPTH);
        }
        tracker.accountBits(296L);
        elementId = input.readByte();
        int length = input.readInt();
        // The charge grows with the length the stream claims and is taken before any element is
        // read.
        tracker.accountBits(32L * length);
        tags.clear();
        for (int i = 0; i < length; i++) {
            Tag tag = NbtReader.createTag(elementId);
            tag.read(input, depth + 1, tracker);
            tags.add(tag);
        }
    }

    @Override
    public byte getId() {
        return 9;
    }

    @Override
    public int size() {
        return tags.size();
    }

    @Override
    @NotNull
    public Tag getElement(int index) {
        return tags.get(index);
    }

    @Override
    public void setElement(int index, @NotNull Tag element) {
        tags.set(index, element);
    }

    @Override
    @NotNull
    public Tag copyTag() {
        NbtList copy = new NbtList();
        // The element id is carried over, so the copy writes the same type byte even when it holds
        // no elements.
        copy.elementId = elementId;
        for (Tag tag : tags) {
            copy.tags.add(tag.copyTag());
        }
        return copy;
    }
}

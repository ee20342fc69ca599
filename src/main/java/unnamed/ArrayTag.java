/*
 * Writes and reads the payload of an array tag: an int length, then the elements. The id decides
 * the element type: 7 means bytes, and any other id is treated as ints.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The NBT tags for an array of bytes (id 7) and of ints (11).
 */
public class ArrayTag implements Tag {
    private final byte id;
    @NotNull
    private Object values;

    public ArrayTag(byte id) {
        // Starts with an empty array of the type that matches the id.
        this(id, id == 7 ? new byte[0] : new int[0]);
    }

    /**
     * @param values a byte[] for id 7, an int[] for id 11
     */
    public ArrayTag(byte id, @NotNull Object values) {
        this.id = id;
        this.values = values;
    }

    @Override
    public void write(@NotNull DataOutput output) throws IOException {
        if (id == 7) {
            byte[] bytes = (byte[]) values;
            output.writeInt(bytes.length);
            output.write(bytes);
        } else {
            int[] ints = (int[]) values;
            output.writeInt(ints.length);
            for (int value : ints) {
                output.writeInt(value);
            }
        }
    }

    @Override
    public void read(@NotNull DataInput input, int depth, @NotNull SizeTracker tracker) throws IOException {
        // The tracker is charged a fixed 192 bits, then 8 bits per byte or 32 per int, before the
        // array is allocated; for 3 ints that is 192 + 96 = 288 bits.
        tracker.accountBits(192L);
        int length = input.readInt();
        if (id == 7) {
            tracker.accountBits(8L * length);
            byte[] bytes = new byte[length];
            input.readFully(bytes);
            values = bytes;
        } else {
            tracker.accountBits(32L * length);
            int[] ints = new int[length];
            for (int i = 0; i < length; i++) {
                ints[i] = input.readInt();
            }
            values = ints;
        }
    }

    @Override
    public byte getId() {
        return id;
    }

    @Override
    @NotNull
    public Tag copyTag() {
        // Clones the array, so the copy and the original share no array.
        return new ArrayTag(id, id == 7 ? ((byte[]) values).clone() : ((int[]) values).clone());
    }

    @Override
    @NotNull
    public Object getValue() {
        return values;
    }
}

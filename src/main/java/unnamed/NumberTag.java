/*
 * Stores one NBT numeric payload as a Number; the id fixed at construction sets the width used by
 * read and write: 1 a byte, 3 an int, 5 a float and any other id a double. The typed getters
 * convert the stored Number, so a byte tag can be read as a double, and a double tag read as an
 * int is truncated toward zero, e.g. 2.9 gives 2.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The NBT tags for a byte (id 1), an int (3), a float (5) and a double (6).
 */
public class NumberTag extends NumericTag {
    private final byte id;
    @NotNull
    private Number value = 0;

    public NumberTag(byte id) {
        this.id = id;
    }

    public NumberTag(byte id, @NotNull Number value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public void write(@NotNull DataOutput output) throws IOException {
        switch (id) {
            case 1 -> output.writeByte(value.byteValue());
            case 3 -> output.writeInt(value.intValue());
            case 5 -> output.writeFloat(value.floatValue());
            // Through NbtReader.createTag only ids 1, 3, 5 and 6 reach this class, so the default
            // branch handles 6.
            default -> output.writeDouble(value.doubleValue());
        }
    }

    @Override
    public void read(@NotNull DataInput input, int depth, @NotNull SizeTracker tracker) throws IOException {
        // Each width charges the tracker its own amount before the value is read.
        switch (id) {
            case 1 -> {
                tracker.accountBits(72L);
                value = input.readByte();
            }
            case 3 -> {
                tracker.accountBits(96L);
                value = input.readInt();
            }
            case 5 -> {
                tracker.accountBits(96L);
                value = input.readFloat();
            }
            default -> {
                tracker.accountBits(128L);
                value = input.readDouble();
            }
        }
    }

    @Override
    public byte getId() {
        return id;
    }

    @Override
    @NotNull
    public Tag copyTag() {
        // The copy may share the Number, since boxed numbers are immutable.
        return new NumberTag(id, value);
    }

    @Override
    @NotNull
    public Object getValue() {
        return value;
    }

    @Override
    public long getLong() {
        return value.longValue();
    }

    @Override
    public int getInt() {
        return value.intValue();
    }

    @Override
    public short getShort() {
        return value.shortValue();
    }

    @Override
    public byte getByte() {
        return value.byteValue();
    }

    @Override
    public double getDouble() {
        return value.doubleValue();
    }

    @Override
    public float getFloat() {
        return value.floatValue();
    }

    @Override
    @NotNull
    public Number getNumber() {
        return value;
    }

    @Override
    public String toString() {
        // A float tag holding 1.5 prints "1.5", with no type suffix.
        return String.valueOf(value);
    }
}

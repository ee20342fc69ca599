/*
 * Tag holding one 64-bit long, written and read as eight bytes through DataOutput.writeLong and
 * DataInput.readLong. The numeric getters narrow or widen that value.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A {@link LongTag} contains a single {@link Long}.
 */
public class LongTag extends NumericTag {
    private long value;

    /**
     * Leaves value at 0 until read fills it in.
     */
    LongTag() {
    }
    public LongTag(long value) {
        this.value = value;
    }

    @Override
    public void write(@NeverNull DataOutput output) throws IOException {
        output.writeLong(this.value);
    }

    @Override
    public void read(@NeverNull DataInput input, int depth, @NeverNull SizeTracker tracker) throws IOException {
        // Charges the tracker first, then reads the eight bytes in the big-endian order DataInput
        // defines.
        tracker.accountBits(128L);
        this.value = input.readLong();
    }

    @Override
	public byte getId() {
        return 4;
    }

    @Override
    @NeverNull
    public String toString() {
        return this.value + "L";
    }

    @NeverNull
    public LongTag copyLong() {
        return new LongTag(this.value);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof LongTag) {
            LongTag tag = (LongTag)object;
            return this.value == tag.value;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low 32, the same result Long.hashCode gives, so equal
        // values hash alike.
        return (int)(this.value ^ this.value >>> 32);
    }

    @Override
    public long getLong() {
        return this.value;
    }

    @Override
    public int getInt() {
        return (int)this.value;
    }

    @Override
    public short getShort() {
        // Keeps only the low 16 bits: 70000 & 0xFFFF = 4464.
        return (short)(this.value & 0xFFFFL);
    }

    @Override
    public byte getByte() {
        // Keeps only the low 8 bits: 300 gives 44, and 200 gives -56 as a signed byte.
        return (byte)(this.value & 0xFFL);
    }

    @Override
    public double getDouble() {
        return this.value;
    }

    @Override
    public float getFloat() {
        // A float carries 24 significant bits, so larger values may round; 16777217 becomes
        // 16777216.
        return this.value;
    }

    @Override
    @NeverNull
    public Number getNumber() {
        return this.value;
    }

    @Override
    @NeverNull
    public Tag copyTag() {
        return copyLong();
    }
}

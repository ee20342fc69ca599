/*
 * A numeric tag holding one 16-bit value with tag id 2, written and read as a short through
 * DataOutput and DataInput. Its getters widen the value to long, int, double and float, or narrow
 * it to a byte. Copies are new tags holding the same value.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A tag for short integers.
 */
public class ShortTag extends NumericTag
{

	private short value;

	/**
	 * Leaves the value at 0 until read fills it.
	 */
	public ShortTag()
	{
	}

	/**
	 * Construct with the specified value.
	 *
	 * @param value The value of the tag
	 */
	public ShortTag( short value )
	{
		this.value = value;
	}

	@Override
	public void write( @NotNull DataOutput output ) throws IOException
	{
		output.writeShort(value);
	}

	@Override
	public void read( @NotNull DataInput input, int depth, @NotNull SizeTracker sizeTracker ) throws IOException
	{
		// Charges the tracker a fixed 80 bits before reading, whatever the value.
		sizeTracker.accountBits(80L);
		value = input.readShort();
	}

	@Override
	public byte getId()
	{
		return 2;
	}

	@Override
	public @NotNull String toString()
	{
		// Prints the value with an s suffix, e.g. 42s.
		return value + "s";
	}

	/**
	 * Makes a copy of the tag.
	 *
	 * @return Copy of the tag
	 */
	public @NotNull ShortTag copyShort()
	{
		return new ShortTag(value);
	}

	@Override
	public boolean equals( Object obj )
	{
		if (this == obj) return true;
		// Equal only to another ShortTag with the same value, not to other numeric tags holding
		// the same number.
		return obj instanceof ShortTag && value == ((ShortTag) obj).value;
	}

	@Override
	public int hashCode()
	{
		// The short widened to int, e.g. -1 hashes to -1.
		return value;
	}

	@Override
	public long getLong()
	{
		return value;
	}

	@Override
	public int getInt()
	{
		return value;
	}

	@Override
	public short getShort()
	{
		return value;
	}

	@Override
	public byte getByte()
	{
		// Keeps the low eight bits, e.g. 300 gives 44 and -1 stays -1.
		return (byte) (value & 0xFF);
	}

	@Override
	public double getDouble()
	{
		return value;
	}

	@Override
	public float getFloat()
	{
		return value;
	}

	@Override
	public @NotNull Number getNumber()
	{
		// Autoboxed to a Short.
		return value;
	}

	@Override
	public @NotNull Tag copyTag()
	{
		return copyShort();
	}
}

package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * A variation of a list tag where elements are longs.
 */
public class LongArrayTag extends ListTag
{

	/**
	 * Backing array; getValues returns it directly, so changes made through that array show up in
	 * this tag.
	 */
	private long[] values;

	LongArrayTag()
	{
	}

	/**
	 * Constructs with the given array of longs.
	 *
	 * @param values Array of longs to have as values
	 */
	public LongArrayTag( long[] values )
	{
		this.values = values;
	}

	/**
	 * Constructs with the given list of longs.
	 *
	 * @param list List of longs to have as values
	 */
	public LongArrayTag( final List<Long> list )
	{
		this(toLongArray(list));
	}

	/**
	 * Null elements become 0L. An empty list gives an empty array.
	 */
	private static long[] toLongArray( List<Long> list )
	{
		final long[] array = new long[list.size()];
		for (int i = 0; i < list.size(); i++)
		{
			final Long value = list.get(i);
			array[i] = value == null ? 0L : value;
		}
		return array;
	}

	@Override
	public void write( @NotNull DataOutput output ) throws IOException
	{
		// Written as an int length, then 8 bytes per long. For example, three values take 4 + 24 =
		// 28 bytes.
		output.writeInt(values.length);

		for (final long value : values)
			output.writeLong(value);
	}

	@Override
	public void read( @NotNull DataInput input, final int depth, @NotNull SizeTracker sizeTracker ) throws IOException
	{
		// A fixed 192 is charged before the length is read. Then 64 per element is charged before
		// the array is allocated, so length 3 adds 192 more.
		sizeTracker.accountBits(192L);
		final int length = input.readInt();
		sizeTracker.accountBits(64L * length);
		values = new long[length];
		for (int i = 0; i < length; i++)
		{
			values[i] = input.readLong();
		}
	}

	@Override
	public byte getId()
	{
		return 12;
	}

	@Override
	public @NotNull String toString()
	{
		// Produces text such as [L;1L,2L], with an L after each value.
		final StringBuilder string = new StringBuilder("[L;");
		for (int i = 0; i < values.length; i++)
		{
			if (i != 0)
				string.append(',');
			string.append(values[i]).append('L');
		}
		return string.append(']').toString();
	}

	/**
	 * Makes a copy of the tag.
	 *
	 * @return Copy of the tag
	 */
	public @NotNull LongArrayTag copyLongArray()
	{
		// The copy gets its own array, so later writes to either tag don't reach the other.
		final long[] newLong = new long[values.length];
		System.arraycopy(values, 0, newLong, 0, values.length);
		return new LongArrayTag(newLong);
	}

	@Override
	public boolean equals( Object obj )
	{
		if (this == obj) return true;
		return obj instanceof LongArrayTag && Arrays.equals(values, ((LongArrayTag) obj).values);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(values);
	}

	/**
	 * Get the array of longs.
	 *
	 * @return Array of longs
	 */
	public long[] getValues()
	{
		return values;
	}

	@Override
	public int size()
	{
		return values.length;
	}

	/**
	 * Get the long at int {@code index}.
	 *
	 * @param index Index of the long
	 * @return Long at int {@code index}
	 */
	public @NotNull LongTag getLongTag( int index )
	{
		// Returns a new tag on every call. Changing it does not write back into this array.
		return new LongTag(values[index]);
	}

	@Override
	public void setElement( int index, @NotNull Tag element )
	{
		// Throws ClassCastException unless the element is a NumericTag. Any numeric tag is stored
		// through getLong.
		values[index] = ((NumericTag) element).getLong();
	}

	@Override
	public @NotNull Tag getElement( int index )
	{
		return getLongTag(index);
	}

	@Override
	public @NotNull Tag copyTag()
	{
		return copyLongArray();
	}
}

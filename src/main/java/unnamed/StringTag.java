package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Objects;

/**
 * A tag for strings.
 */
public class StringTag implements Tag
{

	private String value;

	/** Constructs with an empty string as the value.
	 *
	 */
	public StringTag()
	{
		this("");
	}

	/** Constructs with the specific string as the value.
	 *
	 * @param stringValue The string content of the tag
	 */
	public StringTag( String stringValue )
	{
		// Null is rejected with a NullPointerException, so value is never null.
		Objects.requireNonNull(stringValue, "Null string not allowed");
		this.value = stringValue;
	}

	/**
	 * Puts a backslash before every backslash and double quote. With identifier set, the result is
	 * also wrapped in quotes, so a"b becomes "a\"b".
	 */
	public static String escape( String string, boolean identifier )
	{
		final StringBuilder sb = new StringBuilder();
		if (identifier)
		{
			sb.append('"');
		}
		for (int i = 0; i < string.length(); i++)
		{
			final char c = string.charAt(i);
			if (c == '\\' || c == '"')
			{
				sb.append('\\');
			}
			sb.append(c);
		}
		if (identifier) sb.append('"');
		return sb.toString();
	}

	@Override
	public void write( @NotNull DataOutput output ) throws IOException
	{
		// writeUTF uses a 2-byte length prefix and throws UTFDataFormatException if the encoded
		// string exceeds 65535 bytes.
		output.writeUTF(value);
	}

	@Override
	public void read( @NotNull DataInput input, final int depth, @NotNull SizeTracker sizeTracker ) throws IOException
	{
		// A fixed 288 is charged before reading, then the string's own size is charged once its
		// content is known.
		sizeTracker.accountBits(288L);
		this.value = input.readUTF();
		SizeTracker.accountString(sizeTracker, this.value);
	}

	@Override
	public byte getId()
	{
		return 8;
	}

	@Override
	public @NotNull String toString()
	{
		return escape(value, true);
	}

	/**
	 * Makes a copy of the tag.
	 *
	 * @return Copy of the tag
	 */
	public @NotNull StringTag copyString()
	{
		return new StringTag(value);
	}

	@Override
	public boolean equals( Object obj )
	{
		if (this == obj) return true;
		return obj instanceof StringTag && Objects.equals(value, ((StringTag) obj).value);
	}

	@Override
	public int hashCode()
	{
		// value is never null here: the constructor rejects null and readUTF never returns null.
		return value.hashCode();
	}

	/**
	 * Get the string value.
	 *
	 * @return String value
	 */
	@Override
	public @NotNull String getValue()
	{
		return value;
	}

	@Override
	public @NotNull Tag copyTag()
	{
		return copyString();
	}
}

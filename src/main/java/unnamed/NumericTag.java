package unnamed;

/**
 * The base for NBT tags that define a number.
 */
public abstract class NumericTag implements Tag
{

	/** Get the long value.
	 *
	 * @return Long value
	 */
	public abstract long getLong();

	/** Get the int value.
	 *
	 * @return Int value
	 */
	public abstract int getInt();

	/** Get the short value.
	 *
	 * @return Short value
	 */
	public abstract short getShort();

	/** Get the byte value.
	 *
	 * @return Byte value
	 */
	public abstract byte getByte();

	/** Get the double value.
	 *
	 * @return Double value
	 */
	public abstract double getDouble();

	/** Get the float value.
	 *
	 * @return Float value
	 */
	public abstract float getFloat();

	/** Get the number value.
	 *
	 * @return Number value
	 */
	public abstract @NotNull Number getNumber();
}

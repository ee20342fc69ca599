package unnamed;

import java.util.AbstractList;

/**
 * A tag containing a list of tags.
 *
 * @param <T> Type of tags in the list
 */
public abstract class ListTag<T extends Tag> extends AbstractList implements Tag
{

	/**
	 * Only set is overridden, so add and remove keep AbstractList's UnsupportedOperationException
	 * and the list size is fixed.
	 */
	@Override
	public abstract int size();

	/**
	 * Get the tag at int {@code index}.
	 *
	 * @param index Index of the tag
	 * @return Tag at int {@code index}
	 */
	public @NotNull T getTag( int index )
	{
		return getElement(index);
	}

	/**
	 * Replace the tag at int {@code index} with {@code newTag}.
	 *
	 * @param index  Index of the tag
	 * @param newTag The new tag
	 * @return The old tag
	 */
	public T replace( int index, @NotNull T newTag )
	{
		// The old tag is read before setElement overwrites the slot. For array-backed subclasses,
		// it is a new tag holding the earlier value.
		final Tag old = getTag(index);
		setElement(index, newTag);
		return (T) old;
	}

	/**
	 * Get the list element at int {@code index}.
	 *
	 * @param index Index of the element
	 * @return Element on the list
	 */
	public abstract @NotNull T getElement( int index );

	/**
	 * Set the list element at int {@code index}.
	 *
	 * @param index   Index of the element
	 * @param element The new element
	 */
	public abstract void setElement( final int index, @NotNull Tag element );

	@Override
	public Object set( int index, @NotNull Object element )
	{
		// Throws ClassCastException if the element is not a Tag.
		return replace(index, (T) ((Tag) element));
	}

	@Override
	public @NotNull Object get( int index )
	{
		return getTag(index);
	}
}

package unnamed;

/** An enum representing strategies to sort {@code Placement}.
 *
 */
public enum SortOrder
{
	/** By the date on which the {@code Placement} happened. */
	SORT_DATE,
	/** By the distance to the {@code Placement}. */
	SORT_DISTANCE
}

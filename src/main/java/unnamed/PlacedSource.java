/*
 * Enumerates where a placement came from, each with a fixed numeric id that PlacementBase stores
 * in JSON and maps back through fromId.
 */
package unnamed;

public enum PlacedSource implements SettingsKey
{
	SRC_PROJECT( 0 ),
	SRC_COLLECTION( 1 ),
	SRC_LOCAL_STR( 2 );

	private final int id;

	private PlacedSource(int id)
	{
		this.id = id;
	}

	/**
	 * Linear search over the constants; an unknown id such as 3 throws IllegalArgumentException
	 * rather than returning null.
	 */
	public static @NotNull PlacedSource fromId( int id )
	{
		for( PlacedSource source : values() )
		{
			if( source.id == id )
			{
				return source;
			}
		}

		throw new IllegalArgumentException( "no EPlacedSourceTypes for UID \"" + id + '"' );
	}

	public @NotNull Integer getId()
	{
		return id;
	}

	/**
	 * The settings key is the boxed numeric id.
	 */
	@Override
	public @NotNull Object getUID()
	{
		return this.getId();
	}
}

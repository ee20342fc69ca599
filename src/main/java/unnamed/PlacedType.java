/*
 * Enumerates the kind of placement action, each with a numeric code that PlacementBase saves and
 * restores through fromCode.
 */
package unnamed;

public enum PlacedType implements SettingsKey
{
	PLACED( 0 ),
	REPOSED( 1 );

	private final int code;

	private PlacedType( int action )
	{
		this.code = action;
	}

	/**
	 * Scans all constants; any code other than 0 or 1 throws IllegalArgumentException, which
	 * propagates out of the restoring constructor.
	 */
	public static PlacedType fromCode( int id )
	{
		for( PlacedType placedType : values() )
		{
			if( placedType.code == id )
			{
				return placedType;
			}
		}

		throw new IllegalArgumentException( "no EPlacedType for code \"" + id + '"' );
	}

	public @NotNull Integer getCode()
	{
		return code;
	}

	/**
	 * The settings key is the boxed code.
	 */
	@Override
	public @NotNull Object getUID()
	{
		return this.getCode();
	}
}

/*
 * Maps each persisted placement field to the short key used in its JSON record; saved records load
 * only while these keys stay the same.
 */
package unnamed;

public enum PlacementField implements Keyed
{
	PATH_BACK_UP( "pth" ),
	STRUCTURE_NAME( "nme" ),
	CORNER( "pos" ),
	DATE_PLACED( "tim" ),
	ROT( "rot" ),
	BLOCKS( "blk" ),
	DIM_X( "dix" ),
	DIM_Z( "diz" ),
	DIM( "dim" ),
	SOURCE( "src" ),
	TYPE( "typ" ),
	VERSION( "ver" );

	private final String key;

	private PlacementField( @NotNull String jsonKey )
	{
		this.key = jsonKey;
	}

	public String getKey()
	{
		return this.key;
	}

	/**
	 * The settings key is the JSON key string.
	 */
	@Override
	public Object getUID()
	{
		return this.getKey();
	}
}

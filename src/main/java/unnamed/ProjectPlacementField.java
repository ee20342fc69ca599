/*
 * Holds the JSON key for the one field ProjectPlacement adds to the base record.
 */
package unnamed;

public enum ProjectPlacementField implements Keyed
{
	PROJECT_URL( "prj" );

	private final String key;

	private ProjectPlacementField( @NotNull String jsonKey )
	{
		this.key = jsonKey;
	}

	public String getKey()
	{
		return this.key;
	}

	@Override
	public Object getUID()
	{
		return this.getKey();
	}
}

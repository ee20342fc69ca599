/*
 * A placement that also carries the identity of the project it came from.
 */
package unnamed;

public interface InternalPlacement extends Placement
{
	int getCreatorId();

	int getPid();

	@NotNull
	String getProjectName();

	@NotNull
	String getProjectUrl();
}

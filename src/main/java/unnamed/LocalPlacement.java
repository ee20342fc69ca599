/*
 * Marker interface that adds no members to Placement; the shown implementation tags its placements
 * with the local source.
 */
package unnamed;

public interface LocalPlacement extends Placement
{

}

/*
 * Placement strategy. NOT_DETERMINED is the value before and after a run.
 */
package unnamed;

public enum PlaceMode {
	PLACE_COMPACT, PLACE_EXTENDED, NOT_DETERMINED
}

/*
 * Structure base that also exposes a count.
 */
package unnamed;

public interface StructureHandle extends StructureBase {
	int getCount();
}

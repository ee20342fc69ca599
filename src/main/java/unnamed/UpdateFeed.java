/*
 * A feed of structure groups together with the date it was last updated.
 */
package unnamed;

import java.util.Date;
import java.util.List;

public interface UpdateFeed {

	@NeverNull
	List<StructureGroup> getEntries();

	@NeverNull
	Date getUpdated();
}

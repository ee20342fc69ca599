/*
 * Read-only view of one listed project: its ids, title, description, dates, counts, uri and icon.
 * ProjectEntry sorts its items by getOrder.
 */
package unnamed;

import java.util.Collection;
import java.util.Date;
import java.util.Optional;

import javax.swing.Icon;

public interface ProjectItem {
	@NeverNull
	Collection<Integer> getListIds();

	int getOrder();

	@NeverNull
	String getDescription();

	@NeverNull
	String getTitle();

	@NeverNull
	Optional<Date> getUpdated();

	@NeverNull
	String getUri();

	int getIconPid();

	int getCreatorCount();

	int getTotalBlocks();

	int getProjectCount();

	@NeverNull
	Date getCreated();

	@NeverNull
	Icon getIcon(boolean force);
}

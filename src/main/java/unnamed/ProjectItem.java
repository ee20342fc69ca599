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
	String getUri();

	@NeverNull
	String getTitle();

	@NeverNull
	Optional<Date> getReleaseDate();

	@NeverNull
	String getVersion();

	int getCategory();

	int getDownloads();

	int getRating();

	int getStatus();

	@NeverNull
	Date getUpdated();

	@NeverNull
	Icon getIcon(boolean large);
}

/*
 * A project group holding a name, a uri, an index and a set of project items, built directly or
 * from a JSON object. The JSON constructor turns each element of the lists array into a
 * ProjectListing tied to the entry's uri, and it skips and reports the elements that fail.
 * getLists hands out a new sorted list, while addList changes the set that equals and hashCode
 * read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class ProjectEntry implements StructureGroup {
	@NeverNull
	private final HashSet<ProjectItem> lists;
	@NeverNull
	private final String name;
	@NeverNull
	private final String uri;
	private final int index;

	public ProjectEntry(@NeverNull HashSet<ProjectItem> lists, @NeverNull String name, @NeverNull String uri, int index) {
		// The caller's set is stored as is, so addList and any later changes the caller makes
		// affect each other.
		this.lists = lists;
		this.name = name;
		this.uri = uri;
		this.index = index;
	}

	public ProjectEntry(@NeverNull JSONObject jsonData) {
		this.name = JsonFields.getString(jsonData, ProjectField.NAME);
		this.uri = JsonFields.getString(jsonData, ProjectField.URI);
		this.index = JsonFields.getInt(jsonData, ProjectField.INDEX);

		final JSONArray listsJson = JsonFields.getArray(jsonData, ProjectField.LISTS);
		this.lists = new HashSet<>(listsJson.size());
		// Failures are gathered so that one bad element does not stop the others. A single report
		// follows the loop, and only when something failed.
		final ErrorCollector errorCollector = new ErrorCollector("project lists");
		for (final Object project : listsJson) {
			try {
				final ProjectListing projectItem = new ProjectListing(this.uri, (JSONObject) project);
				this.lists.add(projectItem);
			} catch (final StructureException exc) {
				errorCollector.add(exc);
			}
		}
		if (errorCollector.hasErrors()) {
			ErrorReporter.report(errorCollector);
		}
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		final ProjectEntry that = (ProjectEntry) o;
		return this.index == that.index &&
				this.lists.equals(that.lists) &&
				this.name.equals(that.name) &&
				this.uri.equals(that.uri);
	}

	@Override
	public int hashCode() {
		return Objects.hash(this.lists, this.name, this.uri, this.index);
	}

	public void addList(@NeverNull ProjectItem list) {
		this.lists.add(list);
	}

	@Override
	@NeverNull
	public List<ProjectItem> getLists() {
		final ArrayList<ProjectItem> listsOrdered = new ArrayList<>(this.lists);
		// Items are sorted by getOrder, lowest first. Ties keep the set's iteration order, which
		// HashSet does not define.
		listsOrdered.sort(Comparator.comparingInt(ProjectItem::getOrder));
		return listsOrdered;
	}

	@Override
	@NeverNull
	public String getUri() {
		return this.uri;
	}

	@Override
	@NeverNull
	public String getName() {
		return this.name;
	}

	@Override
	public int getIndex() {
		return this.index;
	}
}

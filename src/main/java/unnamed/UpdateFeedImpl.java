/*
 * Builds an update feed from JSON. It takes the date under the FeedField.UPDATED key and one
 * ProjectEntry per element of the "entities" array, kept in array order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class UpdateFeedImpl implements UpdateFeed {

	@NeverNull
	private List<StructureGroup> entries;
	@NeverNull
	private Date updated;

	public UpdateFeedImpl(@NeverNull JSONObject feedData) {
		this.updated = JsonFields.getDate(feedData, FeedField.UPDATED);
		// The "entities" array must exist; without it structures is null and size() throws.
		final JSONArray structures = (JSONArray) feedData.get("entities");
		this.entries = new ArrayList<>(structures.size());
		for (final Object element : structures) {
			this.entries.add(new ProjectEntry((JSONObject) element));
		}
	}

	@Override
	@NeverNull
	public List<StructureGroup> getEntries() {
		return this.entries;
	}

	@Override
	@NeverNull
	public Date getUpdated() {
		return this.updated;
	}
}

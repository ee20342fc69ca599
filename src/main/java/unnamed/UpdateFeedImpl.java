package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UpdateFeedImpl implements UpdateFeed {

	@NeverNull
	private List<StructureGroup> entries;
	@NeverNull
	private Date updated;

	public UpdateFeedImpl(@NeverNull CompoundTag feedData) {
		this.updated = JsonFields.getDate(feedData, FeedField.UPDATED);
		final JsonArray structures = (JsonArray) feedData.get("entities");
		this.entries = new ArrayList<>(structures.size());
		for (final Object element : structures) {
			this.entries.add(new ProjectEntry((CompoundTag) element));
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

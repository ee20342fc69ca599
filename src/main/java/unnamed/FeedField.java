/*
 * Names the JSON key "upt" under which UpdateFeedImpl finds the feed's update date; getUID returns
 * the same key.
 */
package unnamed;

public enum FeedField implements Keyed {
	UPDATED("upt");

	@NeverNull
	private final String key;

	FeedField(@NeverNull final String key) {
		this.key = key;
	}

	@NeverNull
	public String getKey() {
		return this.key;
	}

	@NeverNull
	@Override
	public Object getUID() {
		return this.getKey();
	}
}

/*
 * JSON keys from which ProjectEntry reads its name, uri, index and lists array; getUID returns the
 * same key.
 */
package unnamed;

public enum ProjectField implements Keyed {
	NAME("nme"),
	URI("uri"),
	INDEX("ind"),
	LISTS("lists");

	@NeverNull
	private final String key;

	ProjectField(@NeverNull final String key) {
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

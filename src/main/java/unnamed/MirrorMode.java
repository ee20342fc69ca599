/*
 * Lists the eight mirror choices: no mirror plus each combination of the X, Y and Z axes.
 * MirrorTransforms maps each constant to its transform, and getUID returns the short key string,
 * such as "mirXZ".
 */
package unnamed;

public enum MirrorMode implements Keyed {
	NO_MIRROR("mirNone"),
	MIRROR_X("mirX"),
	MIRROR_Y("mirY"),
	MIRROR_Z("mirZ"),
	MIRROR_X_Y("mirXY"),
	MIRROR_X_Z("mirXZ"),
	MIRROR_Y_Z("mirYZ"),
	MIRROR_X_Y_Z("mirXYZ");
	
	@NeverNull
	private final String mUID;
	
	MirrorMode(@NeverNull String uid) {
		this.mUID = uid;
	}
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("EMirror{");
		sb.append("mUID='").append(mUID).append('\'');
		sb.append('}');
		return sb.toString();
	}
	
	@NeverNull
	public String getUidValue() {
		return this.mUID;
	}
	
	@NeverNull
	@Override
	public Object getUID() {
		return this.getUidValue();
	}
}

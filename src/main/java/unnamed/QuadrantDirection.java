/*
 * The four combinations of positive or negative X and Z. MirrorTransforms picks the quadrant
 * transform by constant, and getUID returns the key string.
 */
package unnamed;

public enum QuadrantDirection implements Keyed {
	POS_X_POS_Z("posX-posY"),
	POS_X_NEG_Z("posX-negZ"),
	NEG_X_POS_Z("negX-posZ"),
	NEG_X_NEG_Z("negX-negZ");
	
	@NeverNull
	private final String mUID;
	
	QuadrantDirection(@NeverNull String uid) {
		this.mUID = uid;
	}
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("EDirection{");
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

/*
 * Steps of a placement, each with a string uid. The uid is returned by getUid and, through Keyed,
 * by getUID.
 */
package unnamed;

import java.io.Serializable;

public enum PlaceState implements Serializable, Keyed {
	NOT_STARTED("notStarted"),
	READING_STRUCTURE("readingStructure"),
	REMOVING_BOUNDING_BOX("removingBoundingBox"),
	CREATING_BACKUP("creatingBackup"),
	PLACING_BLOCKS("placingBlocks"),
	UPDATING_LIGHTS("updatingLights"),
	UPDATING_CHUNKS("updatingChunks"),
	ADDING_ENTITIES("addingEntities"),
	FINISHED("finished");
	@NotNull
	private final String uid;

	PlaceState(@NotNull String uid) {
		this.uid = uid;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("EPlaceStructureState{");
		sb.append("mUID='").append(uid).append('\'');
		sb.append('}');
		return sb.toString();
	}

	@NotNull
	public String getUid() {
		return uid;
	}

	@Override
	@NotNull
	public Object getUID() {
		return getUid();
	}
}

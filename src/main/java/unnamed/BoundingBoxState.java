/*
 * The two states a bounding box can be in. Each carries a fixed string id that serves as its Keyed
 * UID, so getUID and getUIDString return the same string.
 */
package unnamed;

public enum BoundingBoxState implements Keyed {
  NOT_PLACED("not_placed"),
  PLACED("placed");

  @NotNull
  private final String uid;

  BoundingBoxState(@NotNull String uid) {
    this.uid = uid;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("EBoundingBoxState{");
    sb.append("mUID='").append(uid).append('\'');
    sb.append('}');
    return sb.toString();
  }

  @NotNull
  public String getUIDString() {
    return uid;
  }

  @Override
  @NotNull
  public Object getUID() {
    return getUIDString();
  }
}

package unnamed;

/**
 * The trailing control of a placement row.
 */
public enum ToolType {
    TYPE_REPOS,
    TYPE_REMOVE,
    TYPE_PLACED
}

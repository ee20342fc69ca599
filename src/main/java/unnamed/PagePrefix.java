/*
 * Path prefixes, each ending in a slash. toString and getPath both return the prefix unchanged, so
 * a constant can be concatenated directly into a page path.
 */
package unnamed;

public enum PagePrefix {
    PRE_WORLD("world/"),
    PRE_BROWSE("browse/"),
    PRE_LIBRARY("library/"),
    PRE_STR_LISTS("structure-lists/"),
    ATTR_ILLEGAL("illegal/"),
    ATTR_LOGGED_OUT("logged-out/"),
    LIST("list/"),
    VIEW("view/"),
    DIALOG("dialog/");

    @NotNull
    private final String path;

    PagePrefix(@NotNull String path) {
        this.path = path;
    }

    @Override
    @NotNull
    public String toString() {
        return path;
    }

    @NotNull
    public String getPath() {
        return path;
    }
}

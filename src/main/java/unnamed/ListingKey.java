/*
 * Lists the short JSON key strings that a listing object is read with; getUID returns the same
 * string as getValue.
 */
package unnamed;

public enum ListingKey implements Keyed {
    UPDATED("upd"),
    CREATED("crt"),
    URI("uri"),
    TITLE("tit"),
    DESCRIPTION("dsc"),
    INDEX("ind"),
    THUMBNAILS("tmbs"),
    PROJECTS("strs");

    @NotNull
    private final String value;

    ListingKey(@NotNull String s) {
        this.value = s;
    }

    @NotNull
    public String getValue( ) {
        return this.value;
    }

    @Override
    @NotNull
    public Object getUID( ) {
        return getValue();
    }

}

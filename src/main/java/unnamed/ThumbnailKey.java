/*
 * Names the three JSON keys for a thumbnail entry's project url, image url and id; getUID returns
 * the key string itself.
 */
package unnamed;

public enum ThumbnailKey implements Keyed {
    PROJECT_URL("purl"),
    IMAGE_URL("img"),
    PID("pid");

    @NotNull
    private final String value;

    ThumbnailKey(@NotNull String s) {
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

/*
 * Names the two JSON keys for a listed project's url and id; getUID returns the key string itself.
 */
package unnamed;

public enum ProjectKey implements Keyed {
    PROJECT_URL("purl"),
    PID("pid");

    @NotNull
    private final String value;

    ProjectKey(@NotNull String s) {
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

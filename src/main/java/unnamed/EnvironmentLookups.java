package unnamed;

/**
 * The versions of this mod and of the game it is made for.
 */
public enum EnvironmentLookups {
    MOD_VERSION("3.0"),
    GAME_VERSION("1.12.2");

    @NotNull
    private final String value;

    EnvironmentLookups(@NotNull String value) {
        this.value = value;
    }

    @NotNull
    public String getValue() {
        return value;
    }
}

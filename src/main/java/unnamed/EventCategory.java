package unnamed;

/**
 * Event categories sent as {@code ec}.
 */
public enum EventCategory {
    CATEGORY_WORLD("World");

    @NotNull
    private final String name;

    EventCategory(@NotNull String name) {
        this.name = name;
    }

    @NotNull
    public String getName() {
        return name;
    }
}

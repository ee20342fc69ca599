package unnamed;

/**
 * Something stored as a JSON object.
 */
public interface Keyed {
    @NotNull
    CompoundTag toTag();
}

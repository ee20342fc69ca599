package unnamed;

/**
 * The mod's usage tracking.
 */
public interface MinecraftAnalytics extends Initializable {
    void trackClick(@NotNull ItemType item, @NotNull ClickType click);
}

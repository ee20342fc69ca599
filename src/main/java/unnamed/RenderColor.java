package unnamed;

/**
 * A colour the bounding box and areas are drawn in.
 */
public interface RenderColor {
    @NotNull
    String getName();
}

package unnamed;

/**
 * A widget with the two listeners it registered, kept so they can be removed later.
 */
public class ListenerPair<A, B, C> {
    @NotNull
    public final A widget;
    @NotNull
    public final B first;
    @NotNull
    public final C second;

    public ListenerPair(@NotNull A widget, @NotNull B first, @NotNull C second) {
        this.widget = widget;
        this.first = first;
        this.second = second;
    }
}

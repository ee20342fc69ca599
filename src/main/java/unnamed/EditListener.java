package unnamed;

/**
 * Told about each edit of a NumberField; the argument is the DocumentEvent.
 */
@FunctionalInterface
public interface EditListener {
    void action(Object event);
}

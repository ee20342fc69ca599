/*
 * An Initializable component that reports whether it is active.
 */
package unnamed;

public interface ToggleState extends Initializable {
    boolean isActive();
}

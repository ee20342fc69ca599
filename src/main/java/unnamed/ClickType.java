/*
 * Which mouse button was used in a tracked item click.
 */
package unnamed;

public enum ClickType {
    CLICK_LEFT,
    CLICK_RIGHT
}

/*
 * Implements HotkeyHandler and declares no members of its own.
 */
package unnamed;

public class DefaultHotkeyHandler implements HotkeyHandler {
}

/*
 * Implements SidebarManager and declares no members of its own.
 */
package unnamed;

public class DefaultSidebarManager implements SidebarManager {
}

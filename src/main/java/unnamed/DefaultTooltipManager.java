/*
 * Implements TooltipManager and declares no members of its own.
 */
package unnamed;

public class DefaultTooltipManager implements TooltipManager {
}

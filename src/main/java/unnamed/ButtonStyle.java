package unnamed;

import java.awt.Font;

/**
 * How a text button looks.
 */
public class ButtonStyle {
    @NotNull
    final Font font = Theme.getButtonFont();
}

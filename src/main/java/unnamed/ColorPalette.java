/*
 * Holds three named render colors as constants and gathers them into one shared list, filled in
 * declaration order by the static block.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public final class ColorPalette {
    public static final RenderColor AREA = new NamedRenderColor("area");
    public static final RenderColor GREEN = new NamedRenderColor("green");
    public static final RenderColor RED = new NamedRenderColor("red");
    public static final List<RenderColor> ALL = new LinkedList<>();

    static {
        ALL.add(AREA);
        ALL.add(GREEN);
        ALL.add(RED);
    }

    private ColorPalette() {
        // empty
    }
}

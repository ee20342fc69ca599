/*
 * Builds the place screen: a title with the place position and rotation, then a resizing list of
 * the local structures. The list holds row ids 0 to n-1 that index the structures field, which
 * create and getTitle turn back into rows and titles, so populate must run before any row is
 * drawn.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * The screen the game's place item opens: where the structure goes, and the local structures, each with its place
 * button.
 */
public class PlaceView extends BaseView implements ListStyle {
    /**
     * Indexed by the rotation's low two bits, so every rotation value picks one of these four
     * language keys.
     */
    private static final String[] DIRECTIONS = {"sth", "wst", "nrth", "st"};
    @NotNull
    private List<LocalStructure> structures = new ArrayList<>();

    @Override
    protected void populate(int mode) {
        BlockPos2 pos = LocalViewManager.getPlacePosition();
        // With no place position a plain text replaces the coordinates and direction.
        ContentPanel title = Widgets.titledBox(this, pos == null ? Lang.get("te.noPlacePos")
                : Lang.get("te.placeAt", pos.getX(), pos.getY(), pos.getZ(), Lang.get(DIRECTIONS[LocalViewManager.getPlaceRotation() & 3])));
        Listing table = new ResizingPanel(LayoutBuilder.of(this, "||<>m<>,[[<106>p"), LocalViewManager.getRouter(), this,
                true, this, 370);
        table.addHeader(LayoutBuilder.of(title, "]]p<30>,]]p<5>"));
        table.setFooter(LayoutBuilder.of(this, "||p,]]p<25>"));
        Widgets.addFilter(this, table);
        structures = Services2.getLocalStructures().getEntries();
        // The bit width is the binary length of the count, enough for every index below it; e.g. 5
        // structures give "101", 3 bits, for ids 0 to 4, and 0 structures give "0", width 1.
        MaskedIntArray ids = new MaskedIntArray(structures.size(), Integer.toBinaryString(structures.size()).length());
        for (int i = 0; i < structures.size(); i++) {
            ids.setEntry(i, i);
        }
        table.load(ids, null);
    }

    @Override
    @NotNull
    public EntryView create(int id) {
        return new ItemEntry(structures.get(id));
    }

    @Override
    @NotNull
    public String getTitle(int id) {
        return structures.get(id).getTitle();
    }

    @Override
    public void refresh(int code) {
        // The redraw is posted to the Swing event thread with invokeLater instead of running at
        // once.
        SwingUtilities.invokeLater(this::redraw);
    }

    @Override
    @NotNull
    public String getPath() {
        return PagePrefix.PRE_LIBRARY.toString() + PagePrefix.LIST + "place/";
    }

    @Override
    @NotNull
    public ViewName getViewType() {
        return ViewName.VIEW_PLACE_STR;
    }

    @Override
    public int getViewIndex() {
        return 15;
    }
}

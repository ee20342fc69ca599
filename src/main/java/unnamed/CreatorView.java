/*
 * Builds the detail page of the creator passed to setCreator: a titled box, a summary card in a
 * row grid, an accent band with a button opening the creator's page, and a paged Listing of the
 * creator's projects. populate builds nothing until setCreator has run. The project ids are packed
 * into a MaskedIntArray before loading, and refresh defers a redraw to the Swing event thread.
 */
package unnamed;

import javax.swing.SwingUtilities;

/**
 * The details of one creator: the creator's card, the link to the creator's page and the
 * creator's projects.
 */
public class CreatorView extends BaseView {
    /**
     * The height above the projects: title box, card and link band with their gaps.
     */
    private static final int TOP = 350;
    /**
     * Null until setCreator runs; populate then returns early and getPath ends with "creator/".
     */
    @Nullable
    private LocalProject creator;

    void setCreator(@NotNull LocalProject creator) {
        this.creator = creator;
    }

    @Override
    protected void populate(int mode) {
        if (creator == null) {
            return;
        }
        ContentPanel title = Widgets.titledBox(this, creator.getName());
        ContentPanel rows = new ContentPanel(LayoutBuilder.of("V||<>m<>,[]<15>135", title));
        rows.setLayout(new ProjectGridLayout(true));
        rows.setOpaque(false);
        BaseEntry.setContext(rows, 0, true);
        ProjectSummaryCard card = new ProjectSummaryCard(0);
        // the card shows the creator this view was given
        card.project = creator;
        card.buildLayout();
        card.updateImage();

        GridPanel band = new GridPanel(LayoutBuilder.of("V[[<>m<>,[]<15>100", rows), Theme.getAccentColor());
        Widgets.openCreatorButton(LayoutBuilder.of(band, "[[<30>p,[[<20>p"), creator, ExtensionId.EXT_DETAIL_VIEW_CRE);

        Listing projects = new Listing(LayoutBuilder.of("V||<>m<>,[]<15>p", band), LocalViewManager.getRouter(), Mode.RESULTS, true) {
            @Override
            public void updateSize(int width, int height) {
                // Example: width 500 and height 800 give applySize(700, 1210); the width never
                // drops below 700, and the height adds TOP plus 60.
                applySize(Math.max(width, 700), height + TOP + 60);
            }

            @Override
            public int getExtraRows() {
                return 0;
            }
        };
        projects.setPagerLayout(LayoutBuilder.of(title, "]]p<30>,]]p<5>"));
        projects.setFooterLayout(LayoutBuilder.of(this, "||p,]]p<25>"));
        // Read from the setting each time the page is built.
        projects.pageSize = Mode.resultsPerPage.getValue();
        int[] pids = creator.getSlots();
        // Each entry's bit width is the binary length of the slot count. For example, 300 is
        // 100101100, which gives 9 bits and values up to 511.
        MaskedIntArray status = new MaskedIntArray(pids.length, Integer.toBinaryString(ProjectHelper.getSlotCount()).length());
        for (int i = 0; i < pids.length; i++) {
            status.setEntry(i, pids[i]);
        }
        projects.load(status, null);
    }

    @Override
    public void refresh(int frameHeight) {
        // frameHeight is unused; the redraw is queued on the event thread.
        SwingUtilities.invokeLater(this::redraw);
    }

    @Override
    @NotNull
    public String getPath() {
        return PagePrefix.PRE_BROWSE + "creator/" + (creator == null ? "" : ProjectHelper.normalizeName(creator.getName()));
    }

    @Override
    @NotNull
    public ViewName getViewType() {
        return ViewName.VIEW_DETAIL_CREATOR;
    }

    @Override
    public int getViewIndex() {
        return 7;
    }
}

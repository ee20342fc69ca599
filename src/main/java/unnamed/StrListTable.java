/*
 * Row list for the string list view that passes size changes to its owner with 340 added to the
 * desired height and requests no extra rows.
 */
package unnamed;

class StrListTable extends Listing {

    final StrListsView owner;

    StrListTable(StrListsView owner, LayoutBuilder layout, Renderer renderer,
                 ListStyle source, boolean row) {
        super(layout, renderer, source, row);
        this.owner = owner;
    }

    @Override
    public void updateSize(int frameHeight, int desiredHeight) {
        owner.applySize(frameHeight, desiredHeight + 340);
    }

    @Override
    public int getExtraRows() {
        return 0;
    }

}

/*
 * Paged list for the local structures view that reports size changes to its owner with 485 added
 * to the height and asks for no extra rows.
 */
package unnamed;

class LocalStructsTable extends PagedEntryList {

    final LocalStructsView owner;

    LocalStructsTable(LocalStructsView owner, LayoutBuilder builder, Renderer delegate) {
        super(builder, delegate);
        this.owner = owner;
    }

    @Override
    public void updateSize(int width, int height) {
        owner.applySize(width, height + 485);
    }

    @Override
    public int getExtraRows() {
        return 0;
    }

}

package unnamed;

class LocalStructsTable extends PagedEntryList {

    final LocalStructsView owner;

    LocalStructsTable(LocalStructsView owner, LayoutBuilder builder, Renderer delegate) {
        super(builder, delegate);
        this.owner = owner;
    }

    @Override
    public void updateSize(int frameHeight, int desiredHeight) {
        // The owner is given 485 more than the table asks for, for the action panel and headers
        // above it.
        owner.applySize(frameHeight, desiredHeight + 485);
    }

    @Override
    public int getExtraRows() {
        return 0;
    }

}

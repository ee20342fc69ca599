package unnamed;

/**
 * What the remove screen passes with a placement to the game's removeStructure: the placement's block count.
 */
public class PlacedHandle implements StructureHandle {
    private final int count;

    public PlacedHandle(int count) {
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }
}

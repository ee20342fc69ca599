/*
 * Captures a placement's corner, dimensions and footprint size so they can be passed around as a
 * serializable PlacementInfo without the placement itself.
 */
package unnamed;

public class PlacementSnapshot implements PlacementInfo
{
    @NotNull
    private final BlockPos2 corner;
    @NotNull
    private final Dimensions dim;
    private final int dimX;
    private final int dimZ;

    /**
     * Copies the references, not the objects; the snapshot serializes only if corner and dim are
     * themselves serializable.
     */
    public PlacementSnapshot( @NotNull PlacementBase placedBase )
    {
        this.corner = placedBase.getCorner();
        this.dim = placedBase.getDim();
        this.dimX = placedBase.getDimX();
        this.dimZ = placedBase.getDimZ();
    }

    @Override
    public @NotNull BlockPos2 getCorner()
    {
        return this.corner;
    }

    @Override
    public @NotNull Dimensions getDim()
    {
        return this.dim;
    }

    @Override
    public int getDimX()
    {
        return this.dimX;
    }

    @Override
    public int getDimZ()
    {
        return this.dimZ;
    }
}

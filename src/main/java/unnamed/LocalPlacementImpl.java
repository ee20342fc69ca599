/*
 * Builds placements for local structures on top of PlacementBase, passing SRC_LOCAL_STR as the
 * source in both building constructors. Those two constructors differ in where the name and date
 * come from: one takes both from the caller, the other uses the structure's title and the current
 * time. The third constructor restores a placement from a stored JSON record, where the source is
 * read from the record instead.
 */
package unnamed;

import java.util.Date;

import org.json.simple.JSONObject;

public class LocalPlacementImpl extends PlacementBase implements LocalPlacement
{
	/**
	 * Takes the name and the placing date from the caller instead of from the structure or the
	 * clock.
	 */
	public LocalPlacementImpl( @NotNull PlacementFolder folder, @NotNull PlacedType action, @NotNull String name, Entry structure, int rot, @NotNull BlockPos2 corner, int dimX, int dimZ, Date datePlaced )
	{
		super( folder, action, PlacedSource.SRC_LOCAL_STR, name, structure, corner, rot, dimX, dimZ, datePlaced );
	}

	public LocalPlacementImpl( @NotNull PlacementFolder folder, @NotNull PlacedType action, LocalStructure structure, int rot, @NotNull BlockPos2 corner, int dimX, int dimZ )
	{
		// The local structure supplies both the name and the structure data.
		super( folder, action, PlacedSource.SRC_LOCAL_STR, structure.getTitle(), structure, corner, rot, dimX, dimZ );
	}

	/**
	 * Restores from a stored record; the source is read from the tag, so a record saved with
	 * another source keeps that source here.
	 */
	public LocalPlacementImpl( @NotNull PlacementFolder folder, @NotNull JSONObject tag )
	{
		super( folder, tag );
	}

	/**
	 * Lists only the base fields visible as protected; corner, type, date, rotation and block
	 * count are left out.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder( "PlacedLocal{" );
		sb.append( "mSource=" ).append( this.source );
		sb.append( ", mStructureName='" ).append( this.structureName ).append( '\'' );
		sb.append( ", mDim=" ).append( this.dim );
		sb.append( ", mDimX=" ).append( this.dimX );
		sb.append( ", mDimZ=" ).append( this.dimZ );
		sb.append( ", mPathBackUp='" ).append( this.backUpPath ).append( '\'' );
		sb.append( '}' );
		return sb.toString();
	}
}

/*
 * A placement tied to a project: besides the base fields, it keeps the project URL and pid. The
 * source is set to collection or project from the project's own flag. On restore, the pid is found
 * again from the stored URL, which is the only extra field toTag writes. loadStructure uses the
 * pid to get the project, reuses an already loaded holder when there is one, and picks the
 * structure by name inside a collection.
 */
package unnamed;

import java.util.Date;
import java.util.Objects;
import java.util.Optional;

import org.json.simple.JSONObject;

public class ProjectPlacement extends PlacementBase implements InternalPlacement
{

	private final String projectUrl;

	private final int pid;

	/**
	 * Takes the name, date and project separately instead of from a structure.
	 */
	public ProjectPlacement( @NotNull PlacementFolder folder, @NotNull PlacedType action, @NotNull String name, Entry structure, @NotNull BlockPos2 corner, int rot, int dimX, int dimZ, Project project, @NotNull Date datePlaced )
	{
		super( folder, action, project.isCollection() ? PlacedSource.SRC_COLLECTION : PlacedSource.SRC_PROJECT, name, structure, corner, rot, dimX, dimZ, datePlaced );
		this.projectUrl = project.getUrl();
		this.pid = project.getPid();
	}

	/**
	 * Takes the name and project from the structure itself and stamps the current time.
	 */
	public ProjectPlacement( @NotNull PlacementFolder folder, @NotNull PlacedType action, Structure structure, @NotNull BlockPos2 corner, int rot, int dimX, int dimZ )
	{
		super( folder, action, structure.getProjectInfo().isCollection() ? PlacedSource.SRC_COLLECTION : PlacedSource.SRC_PROJECT, structure.getTitle(), structure, corner, rot, dimX, dimZ );
		this.projectUrl = structure.getProjectInfo().getUrl();
		this.pid = structure.getProjectInfo().getPid();
	}

	/**
	 * The pid is not stored; findProjectId derives it from the URL and may throw
	 * StructureException, which aborts the restore.
	 */
	public ProjectPlacement( @NotNull PlacementFolder folder, @NotNull JSONObject tag ) throws StructureException
	{
		super( folder, tag );
		this.projectUrl = JsonFields.getString( tag, ProjectPlacementField.PROJECT_URL );
		this.pid = ProjectHelper.findProjectId( this.projectUrl );
	}

	/**
	 * Needs the exact runtime class and super.equals to hold before the pid and URL are compared.
	 */
	@Override
	public boolean equals( Object o )
	{
		if( this == o )
		{
			return true;
		}
		else if( o != null && this.getClass() == o.getClass() )
		{
			if( !super.equals( o ) )
			{
				return false;
			}
			else
			{
				ProjectPlacement mPlacedIntern = (ProjectPlacement) o;
				return this.pid == mPlacedIntern.pid && this.projectUrl.equals( mPlacedIntern.projectUrl );
			}
		}
		else
		{
			return false;
		}
	}

	@Override
	public int hashCode()
	{
		// Combines the base hash with the URL and pid, the fields equals compares.
		return Objects.hash( super.hashCode(), this.projectUrl, this.pid );
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder( "PlacedIntern{" );
		sb.append( "mProjectURL='" ).append( this.projectUrl ).append( '\'' );
		sb.append( ", mPID=" ).append( this.pid );
		sb.append( ", mSource=" ).append( this.source );
		sb.append( ", mStructureName='" ).append( this.structureName ).append( '\'' );
		sb.append( ", mDim=" ).append( this.dim );
		sb.append( ", mDimX=" ).append( this.dimX );
		sb.append( ", mDimZ=" ).append( this.dimZ );
		sb.append( ", mPathBackUp='" ).append( this.backUpPath ).append( '\'' );
		sb.append( '}' );
		return sb.toString();
	}

	/**
	 * Throws StructureException with NO_MATCHING_STRUCTURE, naming the pid and structure name,
	 * when a collection holds no structure with that name.
	 */
	@NotNull
	public Structure loadStructure() throws StructureException
	{
		Project project = ProjectHelper.getEntry( this.pid );
		Optional<StructureHolder> holderOpt = Services2.getStructureLoader().findLoaded( project );
		// Loads only when findLoaded returns nothing.
		StructureHolder holder = holderOpt.isPresent() ? holderOpt.get() : Services2.getStructureLoader().load( project );
		Structure structure;
		// The holder's own flag decides the cast, so it must agree with the holder's concrete
		// type.
		if( holder.isCollection() )
		{
			StructureCollection collection = (StructureCollection)holder;
			Optional<Structure> structureOpt = collection.findStructure( this.structureName );
			if( structureOpt.isPresent() )
			{
				structure = structureOpt.get();
			}
			else
			{
				String msg = "pid: " + this.pid + ", name: " + this.structureName;
				throw new StructureException( ErrorType.NO_MATCHING_STRUCTURE, msg );
			}
		}
		else
		{
			SingleStructure singleStructure = (SingleStructure)holder;
			structure = singleStructure.getStructure();
		}

		return structure;
	}

	@Override
	@NotNull
	public JSONObject toTag()
	{
		// Adds the project URL under its own key on top of the base record; the restoring
		// constructor reads it back.
		JSONObject tag = super.toTag();
		RecordWriter.put( tag, ProjectPlacementField.PROJECT_URL, this.projectUrl );
		return tag;
	}

	/**
	 * Derived on each call from the creator id, which is itself looked up by pid; nothing is
	 * cached.
	 */
	@Override
	public @NotNull String getProjectName()
	{
		return ProjectHelper.getNormalizedUrl( this.getCreatorId() );
	}

	@Override
	public @NotNull String getProjectUrl()
	{
		return this.projectUrl;
	}

	/**
	 * Looked up from the pid on each call.
	 */
	@Override
	public int getCreatorId()
	{
		return ProjectHelper.getCreatorId( this.pid );
	}

	@Override
	public int getPid()
	{
		return this.pid;
	}
}

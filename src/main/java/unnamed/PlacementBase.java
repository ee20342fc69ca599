/*
 * Holds the common state of a placement and persists it as a JSON object keyed by PlacementField.
 * A placement is built either from a structure entry, which supplies the block count and
 * dimensions and reserves a backup file name in the folder's backups directory, or from a stored
 * record read back field by field. All three constructors derive the opposite corner from the
 * corner and the footprint size. deleteFiles removes the backup, clears backUpPath (the one
 * mutable field) and notifies the owning folder.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Date;
import java.util.Optional;

import org.json.simple.JSONObject;

public class PlacementBase implements Placement, JsonStorable
{
	@NotNull
	private static final String EMPTY = "";
	/**
	 * Backup files live in this subdirectory of the folder's directory, named backUpPath plus
	 * ".schematic".
	 */
	@NotNull
	private static final String BACKUP_DIR = "backups" + PathUtil.SEPARATOR;
	@NotNull
	protected final PlacedSource source;
	@NotNull
	protected final String structureName;
	@NotNull
	protected final Dimensions dim;
	/**
	 * dimX and dimZ come from the caller or record, separately from dim, and set the footprint
	 * used for otherCorner.
	 */
	protected final int dimX;
	protected final int dimZ;
	@NotNull
	private final BlockPos2 corner;
	@NotNull
	private final BlockPos2 otherCorner;
	@NotNull
	private final PlacedType type;
	@NotNull
	private final Date datePlaced;
	@NotNull
	private final PlacementFolder folder;
	private final int rot;
	/**
	 * Copied once from the structure or record and never recomputed.
	 */
	private final int blocks;
	/**
	 * File name stem of the backup, without directory or extension; the empty string means there
	 * is no backup, and deleteFiles sets it to that.
	 */
	protected String backUpPath;

	/**
	 * Builds a new placement from a structure entry with a caller-given date; the name need not
	 * match the structure's own title.
	 */
	protected PlacementBase( @NotNull PlacementFolder folder, @NotNull PlacedType type, @NotNull PlacedSource source, @NotNull String name, @NotNull Entry structure, @NotNull BlockPos2 corner, int rot, int dimX, int dimZ, @NotNull Date datePlaced)
	{
		this.folder = folder;
		this.type = type;
		this.source = source;
		this.structureName = name;
		this.blocks = structure.getBlockCount();
		this.dim = structure.getDimensions();
		this.corner = corner;
		this.rot = rot;
		this.dimX = dimX;
		this.dimZ = dimZ;
		// The opposite corner uses the structure's height with the caller's dimX and dimZ, not
		// dim's width and length.
		this.otherCorner = this.corner.offset(new DimensionsImpl(dimX, structure.getDimensions().getHeight(), dimZ));
		// This must run after folder and structureName are set, since generateFileName reads
		// both. It also checks the file system during construction.
		this.backUpPath = this.generateFileName();
		this.datePlaced = datePlaced;
	}

	/**
	 * Same as the dated constructor, but stamps the placement with the current time.
	 */
	protected PlacementBase( @NotNull PlacementFolder folder, @NotNull PlacedType type, @NotNull PlacedSource source, @NotNull String name, @NotNull Entry structure, @NotNull BlockPos2 corner, int rot, int dimX, int dimZ )
	{
		this.folder = folder;
		this.type = type;
		this.source = source;
		this.structureName = name;
		this.blocks = structure.getBlockCount();
		this.dim = structure.getDimensions();
		this.corner = corner;
		this.rot = rot;
		this.dimX = dimX;
		this.dimZ = dimZ;
		this.otherCorner = this.corner.offset(new DimensionsImpl(dimX, structure.getDimensions().getHeight(), dimZ));
		this.backUpPath = this.generateFileName();
		this.datePlaced = new Date();
	}

	/**
	 * Restores a placement written by toTag; an unknown source id or type code throws from fromId
	 * or fromCode.
	 */
	protected PlacementBase( @NotNull PlacementFolder folder, @NotNull JSONObject tag )
	{
		this.folder = folder;
		this.corner = new BlockPos2Impl( JsonFields.getPos( tag, PlacementField.CORNER ) );
		this.datePlaced = JsonFields.getDate( tag, PlacementField.DATE_PLACED );
		// Taken as stored, so no new name is reserved, and an empty value still means no backup.
		this.backUpPath = JsonFields.getString( tag, PlacementField.PATH_BACK_UP );
		this.structureName = JsonFields.getString( tag, PlacementField.STRUCTURE_NAME );
		this.rot = JsonFields.getInt( tag, PlacementField.ROT );
		this.blocks = JsonFields.getInt( tag, PlacementField.BLOCKS );
		this.dimX = JsonFields.getInt( tag, PlacementField.DIM_X );
		this.dimZ = JsonFields.getInt( tag, PlacementField.DIM_Z );
		this.dim = new DimensionsImpl( JsonFields.getCompound( tag, PlacementField.DIM ) );
		this.source = PlacedSource.fromId( JsonFields.getInt( tag, PlacementField.SOURCE ) );
		this.type = PlacedType.fromCode( JsonFields.getInt( tag, PlacementField.TYPE ) );
		// otherCorner is not stored; it is recomputed from the corner, dim's height, dimX and
		// dimZ, as in the other constructors.
		this.otherCorner = this.corner.offset( new DimensionsImpl( this.dimX, this.dim.getHeight(), this.dimZ ) );
	}

	/**
	 * Writes every persisted field under its PlacementField key; otherCorner and folder are
	 * omitted because the restoring constructor rebuilds or receives them.
	 */
	@Override
	@NotNull
	public JSONObject toTag()
	{
		JSONObject tag = new JSONObject();
		RecordWriter.put( tag, PlacementField.PATH_BACK_UP, this.backUpPath );
		RecordWriter.put( tag, PlacementField.STRUCTURE_NAME, this.structureName );
		RecordWriter.put( tag, PlacementField.CORNER, this.corner.serialize() );
		RecordWriter.put( tag, PlacementField.DATE_PLACED, this.datePlaced );
		RecordWriter.put( tag, PlacementField.ROT, this.rot );
		RecordWriter.put( tag, PlacementField.BLOCKS, this.blocks );
		RecordWriter.put( tag, PlacementField.DIM_X, this.dimX );
		RecordWriter.put( tag, PlacementField.DIM_Z, this.dimZ );
		RecordWriter.put( tag, PlacementField.DIM, this.dim.toTag() );
		RecordWriter.put( tag, PlacementField.SOURCE, this.source.getId() );
		RecordWriter.put( tag, PlacementField.TYPE, this.type.getCode() );
		return tag;
	}

	/** Finds a backup file name that is not yet taken in the backup folder. */
	@NotNull
	private String generateFileName()
	{
		// Tries the structure name first, then name_1, name_2 and so on, passing each through
		// toFileName. Example: if the files for the name and for name_1 already exist, num runs 0,
		// 1, 2 and the stem built from name_2 is returned. Only files on disk are checked, not
		// names reserved by other placements.
		int num = 0;
		// Absolute path of the backups subdirectory; getBackupFile builds the same location.
		String folderName = new File( this.folder.getDirectory().getAbsolutePath(), BACKUP_DIR ).getAbsolutePath();

		String fileName;
		do
		{
			fileName = NameUtil.toFileName( this.structureName + ( num == 0 ? EMPTY : "_" + num ) );
			num++;
		}
		while( new File( folderName, fileName + ".schematic" ).exists() );

		return fileName;
	}

	/**
	 * Empty when backUpPath is the empty marker; otherwise the expected file under backups, which
	 * may not exist on disk.
	 */
	protected Optional<File> getBackupFile()
	{
		return this.backUpPath.equals( EMPTY ) ? Optional.empty() : Optional.of( new File( this.folder.getDirectory(), BACKUP_DIR + this.backUpPath + ".schematic" ) );
	}

	@Override
	public void placeAsync( @NotNull String relToWorkDir, @NotNull QuadrantDirection rotation, @NotNull BlockPos2 startSet3Pos, int rotW, int rotL, int rotH, boolean userHasWorldEdit )
	{
		(new Thread( () -> {

		} )).start();
	}

	@Override
	public void startAsync()
	{
		(new Thread( () -> {

		} )).start();
	}

	/**
	 * An I/O failure while deleting is logged, not thrown; a second call does nothing further
	 * because backUpPath is then empty.
	 */
	@Override
	public void deleteFiles()
	{
		Optional<File> file = this.getBackupFile();

		if( file.isPresent() )
		{
			try
			{
				Files.deleteIfExists( file.get().toPath() );
			}
			catch( IOException e )
			{
				Services2.getLogger().error( e );
			}
		}

		// The name is cleared even if deletion failed, so the placement then reports no backup.
		if( !this.backUpPath.equals( EMPTY ) )
		{
			this.backUpPath = EMPTY;
			// Runs only when the name actually changed, so repeated calls do not notify the folder
			// again.
			this.folder.notifyChanged();
		}
	}

	@NotNull
	public PlacementFolder getFolder()
	{
		return this.folder;
	}

	/**
	 * True only when a name is stored and that file exists on disk.
	 */
	@Override
	public boolean backupExists()
	{
		Optional<File> file = this.getBackupFile();
		return file.isPresent() && file.get().exists();
	}

	/**
	 * Name of the folder's directory, not of the backup file.
	 */
	@Override
	public @NotNull String getDirectoryName()
	{
		return this.folder.getDirectory().getName();
	}

	@Override
	public @NotNull PlacedType getType()
	{
		return this.type;
	}

	@Override
	public @NotNull Date getDatePlaced()
	{
		return this.datePlaced;
	}

	@Override
	public @NotNull PlacedSource getSource()
	{
		return this.source;
	}

	@Override
	public @NotNull String getStructureName()
	{
		return this.structureName;
	}

	@Override
	public @NotNull BlockPos2 getCorner()
	{
		return this.corner;
	}

	@Override
	public @NotNull BlockPos2 getOtherCorner()
	{
		return this.otherCorner;
	}

	@Override
	public int getBlockCount()
	{
		return this.blocks;
	}

	@Override
	public int getRot()
	{
		return this.rot;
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

	@Override
	public @NotNull Dimensions getDim()
	{
		return this.dim;
	}
}

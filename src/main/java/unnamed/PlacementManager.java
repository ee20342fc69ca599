/*
 * Keeps the list of placement folders under a base directory and merges their placements.
 * initialize scans the base directory's subdirectories, using PlacementUtil.savesDirectory() when
 * no base was given, and loads each one that holds a placed.json marker. Before each lookup,
 * removeMissing drops folders whose placed.json has vanished. getOrCreate returns the folder
 * matching a world save or appends a new one, and getPlacements returns all placements ordered by
 * date.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class PlacementManager implements PlacementRegistry
{
	/**
	 * Starts as a LinkedList and is replaced by an ArrayList sized for the scan when initialize
	 * finds files.
	 */
	private List<PlacementFolder> directories;
	private File baseDirectory;

	public static boolean isPlacedDirectory( @NotNull File dir )
	{
		return (new File( dir, "placed.json" )).exists();
	}

	public PlacementManager( @NotNull File saveDir )
	{
		this.directories = new LinkedList<>();
		this.baseDirectory = saveDir;
	}

	/**
	 * Leaves baseDirectory null so that initialize falls back to the saves directory.
	 */
	public PlacementManager()
	{
		this.directories = new LinkedList<>();
	}

	@Override
	public void initialize()
	{
		if( this.baseDirectory == null )
		{
			this.baseDirectory = PlacementUtil.savesDirectory();
		}

		// listFiles returns null when the base cannot be listed; directories then keeps its
		// earlier contents.
		File[] files = this.baseDirectory.listFiles( File::isDirectory );
		if( files != null )
		{
			this.directories = new ArrayList<>( files.length + 3 );

			for( int i = 0; i < files.length; ++i )
			{
				File file = files[i];
				if( isPlacedDirectory( file ) )
				{
					try
					{
						// A folder that throws FileNotFoundException is logged and skipped, so the
						// remaining folders still load.
						this.directories.add( new DiskPlacementFolder( file ) );
					}
					catch( FileNotFoundException e )
					{
						Services2.getLogger().error( e );
					}
				}
			}
		}
	}

	/**
	 * Steps the index back after a removal so the element shifted into slot i is checked too; for
	 * example, after removing index 1 of 3, the new index 1 is examined.
	 */
	private void removeMissing()
	{
		for( int i = 0; i < this.directories.size(); i++ )
		{
			if( !(new File( this.directories.get( i ).getDirectory(), "placed.json" )).exists() )
			{
				this.directories.remove( this.directories.get( i ) );
				--i;
			}
		}
	}

	/**
	 * Linear search in list order, where the first matching folder wins. When none matches, a new
	 * DiskPlacementFolder for the save's directory and seed is appended and returned.
	 */
	@Override
	public @NotNull PlacementFolder getOrCreate( @NotNull WorldSaveInfo saveInfo )
	{
		this.removeMissing();
		Iterator<PlacementFolder> iterator = this.directories.iterator();

		PlacementFolder folder;
		do
		{
			if( !iterator.hasNext() )
			{
				folder = new DiskPlacementFolder( saveInfo.getSaveDir(), saveInfo.getSeed() );
				this.directories.add( folder );
				return folder;
			}

			folder = iterator.next();
		}
		while( !folder.matches( saveInfo ) );

		return folder;
	}

	@Override
	public @NotNull List<Placement> getPlacements()
	{
		this.removeMissing();
		int numPlaced = 0;

		PlacementFolder counted;
		// The first pass only sums sizes, so the result list is allocated once at the right
		// capacity.
		for( Iterator<PlacementFolder> iterator = this.directories.iterator(); iterator.hasNext(); numPlaced += counted.getPlacements()
				.size() )
		{
			counted = iterator.next();
		}

		List<Placement> returnList = new ArrayList<>( numPlaced );
		Iterator<PlacementFolder> folders = this.directories.iterator();

		while( folders.hasNext() )
		{
			PlacementFolder folder = folders.next();
			returnList.addAll( folder.getPlacements() );
		}

		// Oldest first, since byDate compares placing times in ascending order.
		returnList.sort( PlacementUtil.byDate );
		return returnList;
	}

	/**
	 * Returns the live list, so changes made by callers affect the manager.
	 */
	public List<PlacementFolder> getDirectories()
	{
		return this.directories;
	}
}

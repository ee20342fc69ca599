/*
 * Captures a structure file's title and modification date, plus the block count and dimensions of
 * its parsed structure, once at construction. The getters then return these stored values without
 * reading the file again.
 */
package unnamed;

import java.io.File;
import java.util.Date;

/**
 * A .schematic file of the local structures folder.
 */
public class LocalStructureFile implements LocalStructure {
    @NotNull
    private final File file;
    @NotNull
    private final String title;
    @NotNull
    private final Date date;
    private final int blockCount;
    @NotNull
    private final Dimensions dimensions;
    private final int placedCount;

    /**
     * @param placedCount how often the structure was placed
     */
    public LocalStructureFile(@NotNull File file, @NotNull Entry structure, int placedCount) {
        this.file = file;
        String name = file.getName();
        // The extension is cut off by length alone, so the name must end with
        // SchematicFiles.EXTENSION; a name shorter than the extension throws
        // StringIndexOutOfBoundsException.
        this.title = name.substring(0, name.length() - SchematicFiles.EXTENSION.length());
        // File.lastModified returns 0 for a missing file or an I/O error, so such a file gets the
        // epoch as its date.
        this.date = new Date(file.lastModified());
        this.blockCount = structure.getBlockCount();
        this.dimensions = structure.getDimensions();
        this.placedCount = placedCount;
    }

    @NotNull
    public File getFile() {
        return file;
    }

    @Override
    @NotNull
    public Date getDate() {
        return date;
    }

    @Override
    @NotNull
    public String getTitle() {
        return title;
    }

    @Override
    public int getPlacedCount() {
        return placedCount;
    }

    @Override
    public int getBlockCount() {
        return blockCount;
    }

    @Override
    @NotNull
    public Dimensions getDimensions() {
        return dimensions;
    }
}

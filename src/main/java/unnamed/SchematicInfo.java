package unnamed;

import java.io.File;

/**
 * A structure file with its size and the number of its blocks that are not air.
 */
public class SchematicInfo implements SerializableSchematic {
    private static final long serialVersionUID = 1L;

    @NotNull
    private final File file;
    @NotNull
    private final Dimensions dimensions;
    private final int blockCount;

    public SchematicInfo(@NotNull File file, @NotNull Dimensions dimensions, @NotNull StructureOffset offset, int blockCount) {
        this.file = file;
        this.dimensions = dimensions;
        this.blockCount = blockCount;
    }

    @NotNull
    public File getFile() {
        return file;
    }

    @Override
    @NotNull
    public Dimensions getDimensions() {
        return dimensions;
    }

    @Override
    public int getBlockCount() {
        return blockCount;
    }
}

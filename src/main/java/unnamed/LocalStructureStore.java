package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The local structures: the .schematic files of the folder "structures" in the data directory, one revision each,
 * ordered by title. An import is read with {@link SchematicFiles} before it is copied in.
 */
public class LocalStructureStore implements RevisionStore {
    @NotNull
    public static final String DIRECTORY_NAME = "structures";

    @NotNull
    private final File directory;
    @NotNull
    private final Map<LocalAction, Collection<Callback<Revision>>> listeners = new EnumMap<>(LocalAction.class);
    @NotNull
    private List<Revision> entries = new ArrayList<>();
    @Nullable
    private File selected;

    public LocalStructureStore() {
        this.directory = new File(Theme.getDataDir(), DIRECTORY_NAME);
    }

    @Override
    public void initialize() {
        reloadStore();
    }

    /**
     * Copies a .schematic file into the folder, under its own name or, if that is taken, with "_1", "_2"... added.
     */
    @Override
    public synchronized void importFile(@NotNull File file) throws StructureException {
        String name = file.getName();
        if (!name.toLowerCase().endsWith(SchematicFiles.EXTENSION)) {
            throw new StructureException(ErrorType.CONVERT_DEFAULT, "not a " + SchematicFiles.EXTENSION + " file: " + file);
        }
        PlacedStructure structure = SchematicFiles.load(file);
        String title = name.substring(0, name.length() - SchematicFiles.EXTENSION.length());
        File target = resolveFile(title);
        for (int n = 1; target.exists(); n++) {
            target = resolveFile(title + '_' + n);
        }
        try {
            Files.createDirectories(directory.toPath());
            Files.copy(file.toPath(), target.toPath());
        } catch (IOException e) {
            throw new StructureException(ErrorType.COMPOUND, "copy " + file + " to " + target, e);
        }
        Revision revision = new LocalRevision(target, structure, 0);
        List<Revision> revisions = new ArrayList<>(entries);
        revisions.add(revision);
        revisions.sort(Comparator.comparing(Revision::getTitle));
        entries = revisions;
        fire(LocalAction.ADD_LOCAL, revision);
    }

    @Override
    @NotNull
    public File resolveFile(@NotNull String fileName) {
        return new File(directory, fileName + SchematicFiles.EXTENSION);
    }

    @Override
    @NotNull
    public synchronized List<Revision> getEntries() {
        return entries;
    }

    @Override
    @NotNull
    public File getDirectory() {
        return directory;
    }

    /**
     * Reads the folder again; a file that cannot be read is logged and left out. The revision number counts the
     * placements of the structure in the world saves.
     */
    @Override
    public synchronized void reloadStore() {
        Map<String, Integer> placed = new HashMap<>();
        PlacementRegistry placements = Services2.getPlacementService();
        if (placements != null) {
            for (Placement placement : placements.getPlacements()) {
                if (placement.getSource() == PlacedSource.SRC_LOCAL_STR) {
                    placed.merge(placement.getStructureName(), 1, Integer::sum);
                }
            }
        }
        List<Revision> revisions = new ArrayList<>();
        File[] files = directory.listFiles((dir, name) -> name.endsWith(SchematicFiles.EXTENSION));
        if (files != null) {
            for (File file : files) {
                try {
                    String title = file.getName().substring(0, file.getName().length() - SchematicFiles.EXTENSION.length());
                    revisions.add(new LocalRevision(file, SchematicFiles.load(file), placed.getOrDefault(title, 0)));
                } catch (StructureException e) {
                    Services2.getLogger().log(e);
                }
            }
        }
        revisions.sort(Comparator.comparing(Revision::getTitle));
        entries = revisions;
    }

    /**
     * Reads the folder again and tells the listeners about the selected file's revision.
     */
    @Override
    public synchronized void refresh() {
        reloadStore();
        for (Revision revision : entries) {
            if (((LocalRevision) revision).getFile().equals(selected)) {
                fire(LocalAction.ADD_LOCAL, revision);
            }
        }
    }

    @Override
    public synchronized void select(@NotNull File file) {
        this.selected = file;
    }

    @Override
    @NotNull
    public Map<LocalAction, Collection<Callback<Revision>>> getListeners() {
        return listeners;
    }
}

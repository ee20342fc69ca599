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
 * The local structures: the .schematic files of the folder "structures" in the data directory, one entry each,
 * ordered by title. An import is read with {@link SchematicFiles} before it is copied in.
 */
public class LocalStructureStore implements LocalStructureRegistry {
    @NotNull
    public static final String DIRECTORY_NAME = "structures";

    @NotNull
    private final File directory;
    @NotNull
    private final Map<LocalAction, Collection<Callback<LocalStructure>>> listeners = new EnumMap<>(LocalAction.class);
    @NotNull
    private List<LocalStructure> entries = new ArrayList<>();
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
        SchematicInfo structure = SchematicFiles.load(file);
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
        LocalStructure imported = new LocalStructureFile(target, structure, 0);
        List<LocalStructure> structures = new ArrayList<>(entries);
        structures.add(imported);
        structures.sort(Comparator.comparing(LocalStructure::getTitle));
        entries = structures;
        fire(LocalAction.ADD_LOCAL, imported);
    }

    @Override
    @NotNull
    public File resolveFile(@NotNull String fileName) {
        return new File(directory, fileName + SchematicFiles.EXTENSION);
    }

    @Override
    @NotNull
    public synchronized List<LocalStructure> getEntries() {
        return entries;
    }

    @Override
    @NotNull
    public File getDirectory() {
        return directory;
    }

    /**
     * Reads the folder again; a file that cannot be read is logged and left out. The placed count is the number of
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
        List<LocalStructure> structures = new ArrayList<>();
        File[] files = directory.listFiles((dir, name) -> name.endsWith(SchematicFiles.EXTENSION));
        if (files != null) {
            for (File file : files) {
                try {
                    String title = file.getName().substring(0, file.getName().length() - SchematicFiles.EXTENSION.length());
                    structures.add(new LocalStructureFile(file, SchematicFiles.load(file), placed.getOrDefault(title, 0)));
                } catch (StructureException e) {
                    Services2.getLogger().log(e);
                }
            }
        }
        structures.sort(Comparator.comparing(LocalStructure::getTitle));
        entries = structures;
    }

    /**
     * Reads the folder again and tells the listeners about the selected file's structure.
     */
    @Override
    public synchronized void refresh() {
        reloadStore();
        for (LocalStructure structure : entries) {
            if (((LocalStructureFile) structure).getFile().equals(selected)) {
                fire(LocalAction.ADD_LOCAL, structure);
            }
        }
    }

    @Override
    public synchronized void select(@NotNull File file) {
        this.selected = file;
    }

    @Override
    @NotNull
    public Map<LocalAction, Collection<Callback<LocalStructure>>> getListeners() {
        return listeners;
    }
}

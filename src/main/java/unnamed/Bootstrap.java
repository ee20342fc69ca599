package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the project database from the data directory and keeps the program's start state. The three fields are
 * the same object, named by what their callers ask of it.
 */
public final class Bootstrap {
    @NotNull
    public static final String PROJECTS_FILE = "projects.tsv";
    @NotNull
    public static final String CREATORS_FILE = "creators.tsv";

    @NotNull
    public static final Bootstrap INSTANCE = new Bootstrap();
    @NotNull
    public static final Bootstrap state = INSTANCE;
    @NotNull
    public static final Bootstrap services = INSTANCE;

    @NotNull
    private volatile ModState modState = ModState.LOADING;
    private boolean loaded;

    private Bootstrap() {
    }

    /**
     * Reads projects.tsv into {@link ProjectDetails} and creators.tsv into {@link ProjectTable}, replacing what
     * they held. A missing file leaves its table empty.
     */
    public synchronized void initialize() {
        List<String[]> projects = readRows(new File(Theme.getDataDir(), PROJECTS_FILE), 14);
        List<String[]> creators = readRows(new File(Theme.getDataDir(), CREATORS_FILE), 4);
        ProjectDetails.details.clear();
        ProjectDetails.name.clear();
        ProjectDetails.author.clear();
        ProjectDetails.label.clear();
        ProjectDetails.text.clear();
        ProjectDetails.values.clear();
        ProjectDetails.encoded.clear();
        for (List<Integer> slot : ProjectDetails.slots) {
            slot.clear();
        }
        for (String[] row : projects) {
            ProjectDetails.details.add(row[0]);
            ProjectDetails.name.add(row[1]);
            ProjectDetails.author.add(row[2]);
            ProjectDetails.label.add(row[3]);
            ProjectDetails.text.add(row[4]);
            ProjectDetails.values.add(toSizeChars(row[5]));
            ProjectDetails.encoded.add(row[6]);
            for (int i = 0; i < ProjectDetails.slots.length; i++) {
                ProjectDetails.slots[i].add(Integer.parseInt(row[7 + i]));
            }
        }
        ProjectTable.names.clear();
        ProjectTable.pids.clear();
        ProjectTable.levels.clear();
        ProjectTable.subscribers.clear();
        for (String[] row : creators) {
            ProjectTable.names.add(row[0]);
            ProjectTable.pids.add(row[1]);
            ProjectTable.levels.add(Integer.parseInt(row[2]));
            ProjectTable.subscribers.add(Integer.parseInt(row[3]));
        }
        loaded = true;
    }

    /**
     * The file writes a structure's size as "&lt;width&gt;x&lt;height&gt;x&lt;depth&gt;"; the column holds each as a char of that value.
     */
    @NotNull
    private static String toSizeChars(@NotNull String cell) {
        StringBuilder values = new StringBuilder();
        for (String item : cell.split(UiResources.ITEM_SEPARATOR)) {
            String[] parts = item.split(UiResources.FIELD_SEPARATOR);
            values.append(values.length() == 0 ? "" : UiResources.ITEM_SEPARATOR).append(parts[0]).append(UiResources.FIELD_SEPARATOR);
            for (String size : parts[1].split("x")) {
                values.append((char) Integer.parseInt(size));
            }
        }
        return values.toString();
    }

    /**
     * Lines of tab-separated cells; lines starting with '#' are comments.
     */
    @NotNull
    private static List<String[]> readRows(@NotNull File file, int columns) {
        List<String[]> rows = new ArrayList<>();
        if (!file.exists()) {
            return rows;
        }
        try {
            int number = 0;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                number++;
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] cells = line.split("\t", -1);
                if (cells.length < columns) {
                    throw new IllegalStateException(file.getName() + ':' + number + ": " + columns + " cells expected");
                }
                rows.add(cells);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
        return rows;
    }

    /**
     * Reads the database unless it was read already.
     */
    public synchronized void initExtraServices() {
        if (!loaded) {
            initialize();
        }
    }

    @NotNull
    public ModState getState() {
        return modState;
    }

    /**
     * The start sets INITIALIZED once its views exist.
     */
    public void setState(@NotNull ModState modState) {
        this.modState = modState;
    }
}

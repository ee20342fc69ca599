package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * The placements of one world save, kept in its placed.json: {@code {"ver": 1, "seed": <world seed>,
 * "plcs": [<placement>...]}}. A placement is a local one when its source is SRC_LOCAL_STR, else a project one.
 * Records that cannot be read (e.g. of a project missing from the database) are reported and written back as
 * they were.
 */
public class DiskPlacementFolder implements PlacementFolder {
    @NotNull
    public static final String FILE_NAME = "placed.json";
    private static final int VERSION = 1;
    @NotNull
    private static final String SEED = "seed";
    @NotNull
    private static final String LIST = "plcs";

    @NotNull
    private final File directory;
    private final long seed;
    @NotNull
    private final List<Placement> placements = new ArrayList<>();
    @NotNull
    private final List<JSONObject> unreadable = new ArrayList<>();

    /**
     * Reads the save's placed.json; FileNotFoundException if it is missing or cannot be read.
     */
    public DiskPlacementFolder(@NotNull File directory) throws FileNotFoundException {
        this.directory = directory;
        File file = new File(directory, FILE_NAME);
        JSONObject root;
        try (Reader reader = new FileReader(file)) {
            root = (JSONObject) new JSONParser().parse(reader);
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException | ParseException | ClassCastException e) {
            throw (FileNotFoundException) new FileNotFoundException("unreadable " + file).initCause(e);
        }
        this.seed = ((Number) root.get(SEED)).longValue();
        ErrorCollector errors = new ErrorCollector("placements of " + directory);
        for (Object o : (JSONArray) root.get(LIST)) {
            JSONObject tag = (JSONObject) o;
            try {
                if (PlacedSource.fromId(JsonFields.getInt(tag, PlacementField.SOURCE)) == PlacedSource.SRC_LOCAL_STR) {
                    placements.add(new LocalPlacementImpl(this, tag));
                } else {
                    placements.add(new ProjectPlacement(this, tag));
                }
            } catch (StructureException e) {
                errors.add(e);
                unreadable.add(tag);
            }
        }
        if (errors.hasErrors()) {
            ErrorReporter.report(errors);
        }
    }

    /**
     * A save without placements yet; placed.json is written with the first one.
     */
    public DiskPlacementFolder(@NotNull File saveDir, long seed) {
        this.directory = saveDir;
        this.seed = seed;
    }

    @Override
    public synchronized void notifyChanged() {
        JSONObject root = new JSONObject();
        RecordWriter.put(root, PlacementField.VERSION, VERSION);
        root.put(SEED, seed);
        JSONArray list = new JSONArray();
        for (Placement placement : placements) {
            list.add(((JsonStorable) placement).toTag());
        }
        list.addAll(unreadable);
        root.put(LIST, list);
        FileUtils.writeFile(new File(directory, FILE_NAME), root.toJSONString());
    }

    @Override
    public synchronized void add(@NotNull Placement placement) {
        placements.add(placement);
        notifyChanged();
    }

    @Override
    public boolean matches(@NotNull WorldSaveInfo info) {
        return seed == info.getSeed() && directory.getAbsoluteFile().equals(info.getSaveDir().getAbsoluteFile());
    }

    /**
     * By date, or by the distance of the corner from the player (from 0, 0, 0 while the game is not connected).
     */
    @Override
    @NotNull
    public synchronized List<Placement> listSorted(@NotNull SortOrder order, boolean reversed) {
        List<Placement> sorted = new ArrayList<>(placements);
        Comparator<Placement> comparator = PlacementUtil.byDate;
        if (order == SortOrder.SORT_DISTANCE) {
            BlockPos2 from = Services2.getLoginStatus().getPlayerPosition();
            comparator = Comparator.comparingDouble(placement -> Math.pow(placement.getCorner().getX() - from.getX(), 2)
                    + Math.pow(placement.getCorner().getY() - from.getY(), 2) + Math.pow(placement.getCorner().getZ() - from.getZ(), 2));
        }
        sorted.sort(reversed ? comparator.reversed() : comparator);
        return sorted;
    }

    @Override
    @NotNull
    public File getDirectory() {
        return directory;
    }

    @Override
    @NotNull
    public synchronized List<Placement> getPlacements() {
        return new ArrayList<>(placements);
    }
}

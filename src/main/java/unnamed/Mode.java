package unnamed;

/**
 * The program's modes and settings: what the listings show, and the settings kept in the
 * SettingsStore.
 */
public final class Mode {
    /**
     * Project rows by pid (search results, favorites, a creator's projects); a collection shows
     * its structures.
     */
    public static final ListStyle RESULTS = new ListStyle() {
        @Override
        @NotNull
        public EntryView create(int id) {
            return ProjectHelper.isFlagSet(id) ? new ProjectDetailCard(id, false) : new MapEntry(id, false);
        }

        @Override
        @NotNull
        public String getTitle(int id) {
            return ProjectHelper.getNameString(id);
        }
    };

    /**
     * The projects of a structure list, shown as the results are.
     */
    public static final ListStyle LIST_SOURCE = RESULTS;

    /**
     * The local structures by their index in the local structure store.
     */
    public static final ListStyle localStructureList = new ListStyle() {
        @Override
        @NotNull
        public EntryView create(int id) {
            return new ItemEntry(Services2.getLocalStructures().getEntries().get(id));
        }

        @Override
        @NotNull
        public String getTitle(int id) {
            return Services2.getLocalStructures().getEntries().get(id).getTitle();
        }
    };

    /**
     * The rows on one page of a listing.
     */
    public static final ModeSetting resultsPerPage = new ModeSetting("resultsPerPage", 25);

    public static final ModeSetting pageSize = resultsPerPage;

    // The general settings (SettingsPage): two choices and three on/off settings.
    public static final ModeSetting disableOption = new ModeSetting("disableOption", 0, "c.yes", "c.no");
    public static final ModeSetting openWindow = new ModeSetting("openWindow", 1);
    public static final ModeSetting dropExplosion = new ModeSetting("dropExplosion", 0, "c.yes", "c.no");
    public static final ModeSetting dropSurvival = new ModeSetting("dropSurvival", 0);
    public static final ModeSetting flattenArea = new ModeSetting("flattenArea", 0);
    private static final Mode INSTANCE = new Mode();

    private Mode() {
    }

    @NotNull
    public static Mode getInstance() {
        return INSTANCE;
    }

    /**
     * Restores the defaults of the general settings.
     */
    public void reset() {
        for (ModeSetting setting : new ModeSetting[]{disableOption, openWindow, dropExplosion, dropSurvival, flattenArea}) {
            setting.reset();
        }
    }
}

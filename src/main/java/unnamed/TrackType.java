/*
 * Lists every trackable kind with a settings name, the preset it belongs to, the statistics table
 * it appears in, and its order within that table. getUID returns the prefixed name, so that string
 * is the settings key.
 */
package unnamed;

public enum TrackType implements SettingsKey {
    /**
     * Order values count within each table: TABLE_FEAT runs from 0 to 9 across its ten members,
     * including TRACK_COPY_PROTECTION, which is declared later.
     */
    TRACK_START("Start", Preset.PRESET_NORMAL, StatsTable.TABLE_FEAT, 8),
    TRACK_FAVORITE("Favorite", Preset.PRESET_NORMAL, StatsTable.TABLE_FEAT, 7),
    TRACK_PROJECT("Project", Preset.PRESET_NORMAL, StatsTable.TABLE_FEAT, 6),
    TRACK_SCAN_STRUCTURE("ScanStr", Preset.PRESET_NORMAL, StatsTable.TABLE_FEAT, 0),
    TRACK_PLACE_STR("PlaceStr", Preset.PRESET_NORMAL, StatsTable.TABLE_FEAT, 1),
    TRACK_REPOS_STR("ReposStr", Preset.PRESET_NORMAL, StatsTable.TABLE_FEAT, 2),
    TRACK_REMOVE_STR("RemoveStr", Preset.PRESET_NORMAL, StatsTable.TABLE_FEAT, 3),
    TRACK_SHAPE("Shape", Preset.PRESET_NORMAL, StatsTable.TABLE_FEAT, 4),
    TRACK_SEARCH("Search", Preset.PRESET_NORMAL, StatsTable.TABLE_FEAT, 5),

    /**
     * Error and exception tracking belong to the MINIMAL preset, as do the version, OS and
     * copy-protection kinds.
     */
    TRACK_ERROR("Error", Preset.PRESET_MINIMAL, StatsTable.TABLE_ERR, 0),
    TRACK_EXCEPTION("Exception", Preset.PRESET_MINIMAL, StatsTable.TABLE_ERR, 1),

    TRACK_ISM_VERSION("ISMVers", Preset.PRESET_MINIMAL, StatsTable.TABLE_GEN, 0),
    TRACK_MC_VERSION("MCVers", Preset.PRESET_MINIMAL, StatsTable.TABLE_GEN, 1),
    TRACK_OS("OS", Preset.PRESET_MINIMAL, StatsTable.TABLE_GEN, 2),
    TRACK_JAVA_VERSION("JavaVers", Preset.PRESET_MINIMAL, StatsTable.TABLE_GEN, 3),
    TRACK_LANG("Lang", Preset.PRESET_NORMAL, StatsTable.TABLE_GEN, 4),
    TRACK_RESOLUTION("Resolution", Preset.PRESET_NORMAL, StatsTable.TABLE_GEN, 5),
    TRACK_COPY_PROTECTION("CopyProtection", Preset.PRESET_MINIMAL, StatsTable.TABLE_FEAT, 9),

    TRACK_OPENED_LINKS("OpenedLinks", Preset.PRESET_NORMAL, StatsTable.TABLE_FURTHER, 0),
    TRACK_VIEW("DisplayedViews", Preset.PRESET_NORMAL, StatsTable.TABLE_FURTHER, 1);

    @NotNull
    private final String name;
    @NotNull
    private final StatsTable table;
    @NotNull
    private final Preset preset;
    /**
     * Position within the table, not across the whole enum; each (table, order) pair is distinct.
     */
    private final int order;

    TrackType(@NotNull String name, @NotNull Preset preset, @NotNull StatsTable table, int order) {
        // The prefix is added here, so TRACK_START's name is "trackStart"; toString, getName and
        // getUID all return it.
        this.name = "track" + name;
        this.preset = preset;
        this.table = table;
        this.order = order;
    }

    @Override
    public String toString() {
        return name;
    }

    @NotNull
    public String getName() {
        return name;
    }

    @NotNull
    public StatsTable getTable() {
        return table;
    }

    @NotNull
    public Preset getPreset() {
        return preset;
    }

    public int getOrder() {
        return order;
    }

    @Override
    @NotNull
    public Object getUID() {
        return getName();
    }
}

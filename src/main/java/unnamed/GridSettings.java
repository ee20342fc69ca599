package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The search settings (what the query is matched against, the block and area bands, the sort and its
 * direction, all kept in the SettingsStore) and the search over the project database that shows
 * its results in the results view.
 */
public class GridSettings {
    /**
     * Index 0 matches the title, tags and link, 1 the title, 2 the tags, 3 the link.
     */
    public final Choice searchSource = new Choice("searchSource");
    /**
     * Index 0 is any count; 1 to 5 are the bands below 1,000, 10,000, 100,000 and 1,000,000, and above.
     */
    public final Choice blockNumber = new Choice("blockNumber");
    /**
     * Index 0 is any area; 1 to 5 are the bands below 100, 1,000, 10,000 and 100,000, and above.
     */
    public final Choice area = new Choice("area");
    /**
     * The sort states of Constants.SORT_LABELS.
     */
    public final Choice sort = new Choice("sort");
    public final SortMode sortMode = new SortMode();
    @Nullable
    private String search;
    private boolean tagSearch;

    /**
     * Restores the defaults.
     */
    public void reset() {
        searchSource.reset();
        blockNumber.reset();
        area.reset();
        sort.reset();
        sortMode.reset();
    }

    /**
     * The query of the last search (a tag search included), or null before any.
     */
    @Nullable
    public String getSearch() {
        return search;
    }

    /**
     * Searches the query, as the last search did (by text or by tag), in the preset's kind of projects and shows
     * the results in the view.
     */
    public void runSearch(@NotNull SearchResultsView view, @Nullable String query, @NotNull SearchPreset preset) {
        show(view, query == null ? "" : query, preset, tagSearch);
    }

    /**
     * Shows the projects that carry the tag.
     */
    public void showFiltered(@NotNull SearchResultsView view, @NotNull String tag) {
        show(view, tag, SearchPreset.SEARCH_ALL, true);
    }

    public void showView(@NotNull SearchResultsView view, @NotNull String tag) {
        showFiltered(view, tag);
    }

    private void show(@NotNull SearchResultsView view, @NotNull String query, @NotNull SearchPreset preset, boolean tagSearch) {
        search = query;
        this.tagSearch = tagSearch;
        long start = System.currentTimeMillis();
        List<Integer> pids = find(query, preset, tagSearch);
        view.setResults(query, pids);
        LocalViewManager.showView(view);
        SearchTrack.track(query, preset, tagSearch, searchSource.get(), blockNumber.get(), area.get(), sort.get(),
                sortMode.isDescending(), pids.size(), (int) (System.currentTimeMillis() - start));
    }

    /**
     * The pids that match, in the chosen order.
     */
    @NotNull
    List<Integer> find(@NotNull String query, @NotNull SearchPreset preset, boolean tagSearch) {
        String term = query.toLowerCase(Locale.ROOT);
        List<Integer> pids = new ArrayList<>();
        for (int pid = 0; pid < ProjectHelper.getSlotCount(); pid++) {
            Project project = ProjectHelper.getEntry(pid);
            boolean kind = preset == SearchPreset.SEARCH_STRS ? !project.isCollection()
                    : preset != SearchPreset.SEARCH_COLS || project.isCollection();
            String text = preset == SearchPreset.SEARCH_CRES ? project.getCreator().getName() : fieldText(project);
            boolean match = tagSearch ? hasTag(project, term) : text.toLowerCase(Locale.ROOT).contains(term);
            StructureInfo first = project.getFiles().get(0);
            if (kind && match && inBand(first.getBlockCount(), blockNumber.get(), 1000)
                    && inBand(first.getSize().getArea(), area.get(), 100)) {
                pids.add(pid);
            }
        }
        Comparator<Integer> order = Comparator.comparing(pid -> sortKey(pid));
        pids.sort(sortMode.isDescending() ? order.reversed() : order);
        return pids;
    }

    @NotNull
    private String fieldText(@NotNull Project project) {
        switch (searchSource.get()) {
            case 1:
                return project.getTitle();
            case 2:
                return String.join(" ", project.getTags());
            case 3:
                return project.getProjectUrl();
            default:
                return project.getTitle() + ' ' + String.join(" ", project.getTags()) + ' ' + project.getProjectUrl();
        }
    }

    private static boolean hasTag(@NotNull Project project, @NotNull String tag) {
        for (String t : project.getTags()) {
            if (t.toLowerCase(Locale.ROOT).equals(tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Band 1 is below first, each further band ten times higher, band 5 has no upper end.
     */
    private static boolean inBand(long value, int band, long first) {
        if (band == 0) {
            return true;
        }
        long upper = first;
        for (int i = 1; i < band; i++) {
            upper *= 10;
        }
        return value >= (band == 1 ? 0 : upper / 10) && (band == 5 || value < upper);
    }

    @NotNull
    private Comparable sortKey(int pid) {
        int state = sort.get();
        Project project = ProjectHelper.getEntry(pid);
        StructureInfo first = project.getFiles().get(0);
        if (state >= 3 && state <= 7) {
            return ProjectHelper.getSlotValue(Constants.STAT_KEYS[state], pid);
        } else if (state == 1) {
            return first.getBlockCount();
        } else if (state == 2) {
            return first.getSize().getArea();
        } else if (state == 8) {
            return project.isUpdated() ? project.getUpdatedDate() : project.getPublishedDate();
        } else if (state == 9) {
            return project.getPublishedDate();
        }
        return pid;
    }

    /**
     * One choice shown by a combo, kept in the SettingsStore as the option's index.
     */
    public static class Choice {
        @NotNull
        private final StoredSetting<Integer> stored;
        @Nullable
        private OptionComboBox combo;

        Choice(@NotNull String key) {
            this.stored = SettingsStore.intSetting(key, 0);
        }

        public int get() {
            return stored.get();
        }

        /**
         * A new combo shows the stored choice; the same combo again (its applySelection) stores its
         * choice. Returns the combo.
         */
        @NotNull
        public OptionComboBox setComponent(@NotNull OptionComboBox box) {
            if (box != combo) {
                combo = box;
                box.setSelectedIndex(Math.min(get(), box.getItemCount() - 1));
            } else if (box.getSelectedIndex() >= 0) {
                stored.set(box.getSelectedIndex());
            }
            return box;
        }

        void reset() {
            stored.set(0);
            if (combo != null) {
                combo.setSelectedIndex(0);
            }
        }
    }

    /**
     * The sort direction, kept in the SettingsStore; descending by default.
     */
    public static class SortMode {
        @NotNull
        private final StoredSetting<Boolean> descending = SettingsStore.booleanSetting("sortDescending", true);
        @Nullable
        private RadioButton descButton;

        /**
         * An unselected button registered is the descending one; a selected one sets the direction.
         */
        public void register(@NotNull RadioButton button) {
            if (!button.isSelected()) {
                descButton = button;
            } else {
                descending.set(button == descButton);
            }
        }

        public boolean isDescending() {
            return descending.get();
        }

        void reset() {
            descending.set(true);
            if (descButton != null) {
                descButton.select();
            }
        }
    }
}

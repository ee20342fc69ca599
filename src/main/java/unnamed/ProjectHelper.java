/*
 * Static lookups over the project tables: each method indexes ProjectTable or ProjectDetails by a
 * project id and splits the stored strings on the item and field separators from UiResources.
 * Loading the class first runs Bootstrap initialization and then loads the default avatar icon.
 * Saved urls resolve to ids by checking the stored id first and then scanning every row. The sum
 * helpers add value or slot columns over several ids.
 */
package unnamed;

import javax.swing.ImageIcon;

public final class ProjectHelper {
    @NotNull
    public static final ImageIcon defaultAvatar;

    @NotNull
    private static final String[] invalidChars = {"/", "[", "]"};

    static {
        // Runs before the icon load, so the bootstrap is initialized whenever this class is first
        // used.
        Bootstrap.INSTANCE.initialize();
        defaultAvatar = ImageUtils.loadIcon("default_avatar");
    }

    private ProjectHelper() {
        // empty
    }

    @NotNull
    public static Project getEntry(int pid) {
        // Slot 6 equal to 1 yields a remote entry; any other value yields a placeholder entry for
        // the same id.
        return isFlagSet(pid) ? getRemoteEntry(pid) : new PlaceholderEntry(pid);
    }

    @NotNull
    public static RemoteProject getRemoteEntry(int pid) {
        return new RemoteEntry(pid);
    }

    @NotNull
    public static LocalProject getLocalEntry(int pid) {
        return new LocalEntry(pid);
    }

    @NotNull
    public static int[] getProjectIds(int pid) {
        // The pids field is a separator-joined list, so items "3" and "7" give [3, 7]; a part that
        // is not a number throws NumberFormatException.
        final String[] intValues = ProjectTable.pids.get(pid).split(UiResources.ITEM_SEPARATOR);
        final int[] ret = new int[intValues.length];
        for (int index = 0; index < intValues.length; index++) {
            ret[index] = Integer.parseInt(intValues[index]);
        }
        return ret;
    }

    /**
     * Only the first item of the names field is used.
     */
    public static String getCreatorName(int creatorId) {
        // Indexed by creator id; a names field with no separator comes back whole.
        return ProjectTable.names.get(creatorId).split(UiResources.ITEM_SEPARATOR)[0];
    }

    @NotNull
    public static String getNormalizedUrl(int pid) {
        // Passes the pid through as a creator id, so the name comes from the names row with the
        // same index.
        return normalizeName(getCreatorName(pid));
    }

    @NotNull
    static String normalizeName(@NotNull String name) {
        // Lowercases, turns spaces into underscores, drops '/', '[' and ']', then collapses each
        // pair of underscores once: "a / b" becomes "a__b" and then "a_b", and "My [Cool] Build"
        // becomes "my_cool_build", but three underscores in a row still leave two.
        String ret = name.toLowerCase().replace(" ", "_");
        for (String delete: invalidChars) {
            ret = ret.replace(delete, "");
        }
        return ret.replace("__", "_");
    }

    public static int getLevel(int pid) {
        return ProjectTable.levels.get(pid);
    }

    public static int getSubCount(int pid) {
        return ProjectTable.subscribers.get(pid);
    }

    @Cached(enabled = true)
    @NotNull
    public static String[] getDetailParts(int pid) {
        // Only the first item of the details field is split into its fields; for details holding
        // items x and y, the fields of x are returned.
        return ProjectDetails.details.get(pid).split(UiResources.ITEM_SEPARATOR)[0].split(UiResources.FIELD_SEPARATOR);
    }

    @Cached(enabled = true)
    @NotNull
    public static String[] getDetailValues(int pid) {
        return ProjectDetails.details.get(pid).split(UiResources.ITEM_SEPARATOR);
    }

    @Cached(enabled = true)
    @NotNull
    public static String getNameString(int pid) {
        return ProjectDetails.name.get(pid);
    }

    @Cached(enabled = true)
    @NotNull
    public static String getAuthorString(int pid) {
        return ProjectDetails.author.get(pid);
    }

    @Cached(enabled = true)
    @NotNull
    public static String getLabelString(int pid) {
        return ProjectDetails.label.get(pid);
    }

    @Cached(enabled = true)
    @NotNull
    public static String getTextString(int pid) {
        return ProjectDetails.text.get(pid);
    }

    @Cached(enabled = true)
    @NotNull
    public static String[] getTextValues(int pid) {
        return ProjectDetails.text.get(pid).split(UiResources.ITEM_SEPARATOR);
    }

    @Cached(enabled = true)
    @NotNull
    public static String[] getValueParts(int pid) {
        return ProjectDetails.values.get(pid).split(UiResources.ITEM_SEPARATOR);
    }

    @Cached(enabled = true)
    public static int getRawFlag(int pid) {
        return ProjectDetails.slots[6].get(pid);
    }

    @Cached(enabled = true)
    @NotNull
    public static String getFirstPart(int pid) {
        // Reformats the first six characters of the encoded field; a field shorter than six throws
        // StringIndexOutOfBoundsException.
        return PmcUtils.reformatDate(ProjectDetails.encoded.get(pid).substring(0, 6));
    }

    @Cached(enabled = true)
    @NotNull
    public static String getDecodedPart(int pid) {
        // Uses what follows the first six characters when there is any, else the first six again:
        // a 12-character field reformats characters 6 to 11, while a 6-character field gives the
        // same result as getFirstPart.
        final String both = ProjectDetails.encoded.get(pid);
        if (both.length() > 6) {
            return PmcUtils.reformatDate(both.substring(6));
        }
        return PmcUtils.reformatDate(both.substring(0, 6));
    }

    @Cached(enabled = true)
    @NotNull
    public static String getPrefix6(int pid) {
        return ProjectDetails.encoded.get(pid).substring(0, 6);
    }

    @Cached(enabled = true)
    @NotNull
    public static String getSuffix(int pid) {
        // Drops the first six characters before the length check: a 15-character field leaves 9,
        // so characters 12 to 14 are returned; a 12-character field returns characters 6 to 11; a
        // 10-character field leaves 4, and substring(0, 6) throws.
        final String both = ProjectDetails.encoded.get(pid).substring(6);
        if (both.length() > 6) {
            return both.substring(6);
        }
        return both.substring(0, 6);
    }

    @Cached(enabled = true)
    public static int getSlot0(int pid) {
        return ProjectDetails.slots[0].get(pid);
    }

    @Cached(enabled = true)
    public static int getSlot1(int pid) {
        return ProjectDetails.slots[1].get(pid);
    }

    @Cached(enabled = true)
    public static int getSlot2(int pid) {
        return ProjectDetails.slots[2].get(pid);
    }

    @Cached(enabled = true)
    public static int getSlot3(int pid) {
        return ProjectDetails.slots[3].get(pid);
    }

    @Cached(enabled = true)
    public static int getSlot4(int pid) {
        return ProjectDetails.slots[4].get(pid);
    }

    @Cached(enabled = true)
    public static int getCreatorId(int pid) {
        // Slot 5 is read as a creator id, the index getCreatorName uses.
        return ProjectDetails.slots[5].get(pid);
    }

    @Cached(enabled = true)
    public static int getSlotValue(int slot, int pid) {
        // Generic form of the numbered slot getters; a slot outside the slots array throws
        // ArrayIndexOutOfBoundsException.
        return ProjectDetails.slots[slot].get(pid);
    }

    @Cached(enabled = true)
    public static boolean isFlagSet(int pid) {
        return ProjectDetails.slots[6].get(pid) == 1;
    }

    public static int resolveProjectId(String projectUrl, int pid) throws StructureException {
        // Keeps the stored pid while its author string still equals the url. Otherwise it scans
        // the whole table, and a failed scan is rethrown with the original pid and that row's
        // author string in the message.
        final String url = getAuthorString(pid);
        if (url.equals(projectUrl)) {
            return pid;
        }
        try {
            return findProjectId(projectUrl);
        } catch (StructureException ignored) {
            final String message = "missing project for pid: " + pid + " and url: " + url;
            throw new StructureException(ErrorType.MISSING_PROJECT, message);
        }
    }

    public static int resolveCreatorId(String creatorUrl, int pid) throws StructureException {
        // Same pattern for creators, compared against the normalized name of the pid row, so the
        // url passed in must already be normalized to match.
        final String url = getNormalizedUrl(pid);
        if (url.equals(creatorUrl)) {
            return pid;
        }
        try {
            return findCreatorId(creatorUrl);
        } catch (StructureException ignored) {
            final String message = "missing creator for pid: " + pid + " and url: " + url;
            throw new StructureException(ErrorType.MISSING_CREATOR, message);
        }
    }

    public static int findProjectId(String projectUrl) throws StructureException {
        // Linear scan bounded by the details table size; the first matching row wins, so a
        // duplicated url resolves to the lowest id.
        for (int pid = 0; pid < getSlotCount(); pid++) {
            final String url = getAuthorString(pid);
            if (url.equals(projectUrl)) {
                return pid;
            }
        }
        final String message = "missing project for url: " + projectUrl;
        throw new StructureException(ErrorType.MISSING_PROJECT, message);
    }

    public static int findCreatorId(String creatorUrl) throws StructureException {
        // Bounded by the project table size, not the details size; each name is normalized before
        // the compare, and the first match wins.
        for (int pid = 0; pid < ProjectTable.size(); pid++) {
            final String url = getCreatorName(pid);
            if (normalizeName(url).equals(creatorUrl)) {
                return pid;
            }
        }
        final String message = "missing creator for url: " + creatorUrl;
        throw new StructureException(ErrorType.MISSING_CREATOR, message);
    }

    public static int sumTotal(@NotNull int... pids) {
        // An empty argument list is rejected instead of summing to 0.
        if (pids.length == 0) {
            throw new IllegalArgumentException("too few arguments");
        }
        int sum = 0;
        for (int j: pids) {
            sum += sumValues(j);
        }
        return sum;
    }

    public static int sumValues(int pid) {
        int sum = 0;
        // Adds the first field of each item: items whose first fields are 4 and 6 sum to 10. Other
        // fields are ignored, a non-numeric first field throws NumberFormatException, and int
        // overflow wraps.
        final String[] values = ProjectDetails.values.get(pid).split(UiResources.ITEM_SEPARATOR);
        for (String value: values) {
            sum += Integer.parseInt(value.split(UiResources.FIELD_SEPARATOR)[0]);
        }
        return sum;
    }

    public static int sumSlot0(@NotNull int... pids) {
        return sumSlot(0, pids);
    }

    public static int sumSlot1(@NotNull int... pids) {
        return sumSlot(1, pids);
    }

    public static int sumSlot2(@NotNull int... pids) {
        return sumSlot(2, pids);
    }

    public static int sumSlot3(@NotNull int... pids) {
        return sumSlot(3, pids);
    }

    public static int sumSlot4(@NotNull int... pids) {
        return sumSlot(4, pids);
    }

    /**
     * Shared by sumSlot0 to sumSlot4; adds one slot column over the given ids, and int overflow
     * wraps.
     */
    public static int sumSlot(int slot, @NotNull int[] pids) {
        if (pids.length == 0) {
            throw new IllegalArgumentException("too few arguments");
        }
        int sum = 0;
        for (int j: pids) {
            sum += ProjectDetails.slots[slot].get(j);
        }
        return sum;
    }

    public static int getProjectCount() {
        return ProjectTable.size();
    }

    /**
     * Size of the details table, the bound findProjectId scans to.
     */
    public static int getSlotCount() {
        return ProjectDetails.size();
    }

    public static int getCreatorCount() {
        return Creators.size();
    }
}

/*
 * Keeps only a creator id and asks ProjectHelper for each property on every call. Nothing is
 * cached, so results follow changes in the database.
 */
package unnamed;

import javax.swing.ImageIcon;

/**
 * A creator of the project database, read through {@link ProjectHelper}.
 */
public class LocalEntry implements LocalProject {
    private final int creatorId;

    public LocalEntry(int creatorId) {
        this.creatorId = creatorId;
    }

    @Override
    @NotNull
    public String getName() {
        return ProjectHelper.getCreatorName(creatorId);
    }

    @Override
    @NotNull
    public int[] getSlots() {
        return ProjectHelper.getProjectIds(creatorId);
    }

    /**
     * The blocks of all the creator's projects.
     */
    @Override
    public int getTotal() {
        // The sum covers the pid list fetched just before, so it matches what getSlots returns at
        // the time of the call.
        return ProjectHelper.sumTotal(getSlots());
    }

    @Override
    public int getLevel() {
        return ProjectHelper.getLevel(creatorId);
    }

    @Override
    public int getSubCount() {
        return ProjectHelper.getSubCount(creatorId);
    }

    @Override
    @NotNull
    public ImageIcon getIcon() {
        return ProjectHelper.defaultAvatar;
    }
}

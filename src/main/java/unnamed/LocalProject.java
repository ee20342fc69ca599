package unnamed;

import javax.swing.ImageIcon;

/**
 * A creator of the project database, by creator id.
 */
public interface LocalProject {
    @NotNull
    String getName();

    @NotNull
    default String getUserName() {
        return getName();
    }

    /**
     * The pids of the creator's projects.
     */
    @NotNull
    int[] getSlots();

    int getTotal();

    int getLevel();

    int getSubCount();

    @NotNull
    ImageIcon getIcon();
}

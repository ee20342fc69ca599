package unnamed;

import java.util.Date;

/**
 * One stored revision, with a date, a title and a number.
 */
public interface Revision extends Entry {
    @NotNull
    Date getDate();

    @NotNull
    String getTitle();

    int getPlacedCount();
}

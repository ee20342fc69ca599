package unnamed;

import java.util.Date;

/**
 * One local structure, with a date, a title and how often it was placed.
 */
public interface LocalStructure extends Entry {
    @NotNull
    Date getDate();

    @NotNull
    String getTitle();

    int getPlacedCount();
}

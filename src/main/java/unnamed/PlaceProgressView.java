package unnamed;

import java.io.Serializable;

/**
 * How far a placement has got: its active states and, per phase, the total and the count done.
 */
public interface PlaceProgressView extends Serializable {
    @NotNull
    PlaceState[] getStates();

    int getMaxBlocks();

    int getMaxLights();

    int getMaxChunks();

    int getMaxEntities();

    int getCurrentBlocks();

    int getCurrentLights();

    int getCurrentChunks();

    int getCurrentEntities();
}

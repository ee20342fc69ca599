package unnamed;

import java.rmi.RemoteException;
import java.rmi.registry.Registry;

/**
 * The two corners of the scan area. The program keeps them and, while the game is connected, mirrors every
 * change to the game's "area" remote.
 */
public class AreaCorners implements ShapeSource {
    @Nullable
    private BlockPos2 first;
    @Nullable
    private BlockPos2 second;

    @Override
    public void initialize() {
        // the corners start unset
    }

    /**
     * The scan view passes the second (green) corner first and the first (red) corner second.
     */
    @Override
    public synchronized void replaceShape(@NotNull BlockPos2 replaced, @NotNull BlockPos2 replacing) {
        this.second = replaced;
        this.first = replacing;
        AreaShapeManager area = findArea();
        if (area != null) {
            try {
                area.addShape(replaced, replacing);
            } catch (RemoteException e) {
                Services2.getLogger().log(e);
            }
        }
    }

    @Override
    public synchronized void clear() {
        this.first = null;
        this.second = null;
        AreaShapeManager area = findArea();
        if (area != null) {
            try {
                area.clear();
            } catch (RemoteException e) {
                Services2.getLogger().log(e);
            }
        }
    }

    @Override
    @Nullable
    public synchronized BlockPos2 getFirstShape() {
        return first;
    }

    @Override
    @Nullable
    public synchronized BlockPos2 getSelected() {
        return second;
    }

    /**
     * The size of the box between the corners, both included; 0 x 0 x 0 while a corner is unset.
     */
    @Override
    @NotNull
    public synchronized Dimensions getBounds() {
        if (first == null || second == null) {
            return new DimensionsImpl(0, 0, 0);
        }
        return new DimensionsImpl(Math.abs(first.getX() - second.getX()) + 1, Math.abs(first.getY() - second.getY()) + 1,
                Math.abs(first.getZ() - second.getZ()) + 1);
    }

    /**
     * The game's area remote, or null while the game is not connected.
     */
    @Nullable
    private static AreaShapeManager findArea() {
        Registry registry = Services2.getRegistry();
        if (registry == null) {
            return null;
        }
        try {
            return (AreaShapeManager) registry.lookup(AreaShapeManager.TYPE_NAME);
        } catch (Exception e) {
            return null;
        }
    }
}

package unnamed;

import java.io.Serializable;

import org.json.simple.JSONObject;

/**
 * The size of a box. Width runs along the first axis (X of the size, the .schematic Length), height along
 * Y and depth along the third axis (Z of the size, the .schematic Width); length is the depth.
 */
public interface Dimensions extends Serializable {
    int getWidth();

    int getHeight();

    int getDepth();

    default int getLength() {
        return getDepth();
    }

    default int getSizeX() {
        return getWidth();
    }

    default int getSizeY() {
        return getHeight();
    }

    default int getSizeZ() {
        return getDepth();
    }

    default int getVolume() {
        return getWidth() * getHeight() * getDepth();
    }

    default int getArea() {
        return getWidth() * getDepth();
    }

    /**
     * The stored form; {@link DimensionsImpl#DimensionsImpl(JSONObject)} reads it back.
     */
    @NotNull
    default JSONObject toTag() {
        JSONObject tag = new JSONObject();
        tag.put("x", getWidth());
        tag.put("y", getHeight());
        tag.put("z", getDepth());
        return tag;
    }
}

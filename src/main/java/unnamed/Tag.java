package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * One NBT tag: it reads and writes its payload, the type id and name are read and written by its container.
 */
public interface Tag {
    void write(@NotNull DataOutput output) throws IOException;

    /**
     * @param depth how deep the tag is nested below the root
     * @param tracker charged with what the read takes
     */
    void read(@NotNull DataInput input, int depth, @NotNull SizeTracker tracker) throws IOException;

    byte getId();

    @NotNull
    Tag copyTag();

    /**
     * The payload, for the tags that keep it as one value.
     */
    default Object getValue() {
        return null;
    }
}

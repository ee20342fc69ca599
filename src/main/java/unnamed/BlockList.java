package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The blocks that shapes can be made of, from the resource blocks.txt ("id&lt;tab&gt;name" lines).
 */
public class BlockList {
    @NotNull
    private final List<Integer> ids = new ArrayList<>();
    @NotNull
    private final List<String> names = new ArrayList<>();

    public BlockList() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                BlockList.class.getResourceAsStream("/blocks.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    String[] cells = line.split("\t");
                    ids.add(Integer.parseInt(cells[0]));
                    names.add(cells[1]);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @NotNull
    public String[] getBlockNames() {
        return names.toArray(new String[0]);
    }

    /**
     * The block id of the name at the index of {@link #getBlockNames()}.
     */
    public int getBlockId(int index) {
        return ids.get(index);
    }
}

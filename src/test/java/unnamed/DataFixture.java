package unnamed;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.GZIPOutputStream;

/**
 * Test data in the program's data directory (below the test's user.home).
 */
final class DataFixture {
    static final String I = UiResources.ITEM_SEPARATOR;
    static final String F = UiResources.FIELD_SEPARATOR;

    private DataFixture() {
    }

    /**
     * Two projects (0: a single one by creator 0, 1: a collection of two by creator 1) and two creators.
     */
    static void database() throws IOException {
        File dir = Theme.getDataDir();
        Files.createDirectories(dir.toPath());
        Files.write(new File(dir, Bootstrap.PROJECTS_FILE).toPath(), List.of("# test projects",
                "a.png" + F + "A\tOak House\toak-house\tOak House\thouse" + I + "oak\t27" + F + "3x3x3\t190517\t1\t2\t3\t4\t5\t0\t0",
                "b.png\tCastle Set\tcastle-set\tKeep" + I + "Gate\tcastle\t100" + F + "5x4x5" + I + "60" + F + "3x4x5\t200102190630\t6\t7\t8\t9\t10\t1\t1"),
                StandardCharsets.UTF_8);
        Files.write(new File(dir, Bootstrap.CREATORS_FILE).toPath(), List.of("Anna\t0\t3\t17", "Ben Stone" + I + "Ben\t1\t5\t1"),
                StandardCharsets.UTF_8);
        Bootstrap.INSTANCE.initialize();
    }

    /**
     * A gzip NBT .schematic of the given size: block ids and meta values in file order (x along Width fastest, then z
     * along Length, then y).
     */
    static void schematic(File file, int width, int height, int length, byte[] blocks, byte[] data) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(file)))) {
            out.writeByte(10);
            out.writeUTF("Schematic");
            for (String name : new String[] {"Width", "Height", "Length"}) {
                out.writeByte(2);
                out.writeUTF(name);
                out.writeShort(name.equals("Width") ? width : name.equals("Height") ? height : length);
            }
            for (String name : new String[] {"Blocks", "Data"}) {
                out.writeByte(7);
                out.writeUTF(name);
                out.writeInt(blocks.length);
                out.write(name.equals("Blocks") ? blocks : data);
            }
            out.writeByte(0);
        }
    }

    static void delete(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        Files.deleteIfExists(file.toPath());
    }
}

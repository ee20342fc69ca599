// Stand-in for the game program itself: the example host that loads the mod and plays one player (the game is
// the host and is not part of this project).
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

/**
 * Loads the mods on the class path, makes a world and a player, logs the player in and then reads what the player
 * does, one line each: {@code use <item> left|right <x> <y> <z>}, {@code blocks} (prints the world's blocks that are
 * not air), {@code quit}.
 */
public final class ExampleHost {
    private static final String MOD_MARK = "L" + Mod.class.getName().replace('.', '/') + ";";

    private ExampleHost() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: ExampleHost <save dir> <seed>");
            System.exit(2);
        }
        System.out.println("loaded mods: " + loadMods());
        World world = new World(new File(args[0]), Long.parseLong(args[1]));
        EntityPlayer player = new EntityPlayer(world, 0.5, 64, 0.5, 0);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        System.out.println("player logged in at " + player.func_180425_c() + "; items: " + Item.getNames());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            String[] words = line.trim().split("\\s+");
            try {
                if (words[0].equals("blocks")) {
                    printBlocks(world);
                } else if (words[0].equals("use") && words.length == 6) {
                    use(words);
                } else if (!words[0].isEmpty()) {
                    System.out.println("commands: use <item> left|right <x> <y> <z>, blocks, quit");
                }
            } catch (RuntimeException e) {
                System.out.println("failed: " + e);
            }
        }
        System.exit(0);
    }

    private static void use(String[] words) {
        Item item = Item.getByName(words[1]);
        if (item == null) {
            System.out.println("no item " + words[1] + "; items: " + Item.getNames());
            return;
        }
        BlockPos pos = new BlockPos(Integer.parseInt(words[3]), Integer.parseInt(words[4]), Integer.parseInt(words[5]));
        if (words[2].equals("left")) {
            item.onLeftClick(pos);
        } else {
            item.onRightClick(pos);
        }
        System.out.println("used " + words[1] + " " + words[2] + " at " + pos);
    }

    private static void printBlocks(World world) {
        List<BlockPos> positions = new ArrayList<>(world.getNonAirBlocks().keySet());
        positions.sort(Comparator.comparingInt(BlockPos::func_177956_o).thenComparingInt(BlockPos::func_177958_n)
                .thenComparingInt(BlockPos::func_177952_p));
        System.out.println(positions.size() + " blocks");
        for (BlockPos pos : positions) {
            System.out.println(pos + " " + world.getBlockState(pos));
        }
    }

    /**
     * Finds the classes marked {@link Mod} in the class path's directories, makes one instance of each and calls its
     * {@link Mod.EventHandler} methods, as the game's loader does.
     *
     * @return the names of the mod classes
     */
    public static List<String> loadMods() throws IOException, URISyntaxException, ReflectiveOperationException {
        List<String> mods = new ArrayList<>();
        Enumeration<URL> roots = ExampleHost.class.getClassLoader().getResources("");
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if (root.getProtocol().equals("file")) {
                mods.addAll(findMods(Paths.get(root.toURI())));
            }
        }
        mods.removeIf(name -> !isMod(name));
        for (String name : mods) {
            Class<?> type = Class.forName(name);
            Object mod = type.getConstructor().newInstance();
            for (Method method : type.getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class)) {
                    method.invoke(mod);
                }
            }
        }
        return mods;
    }

    private static boolean isMod(String name) {
        try {
            return Class.forName(name, false, ExampleHost.class.getClassLoader()).isAnnotationPresent(Mod.class);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static List<String> findMods(Path root) throws IOException {
        List<String> mods = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                if (new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains(MOD_MARK)) {
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                    mods.add(name.substring(0, name.length() - ".class".length()));
                }
            }
        }
        return mods;
    }
}

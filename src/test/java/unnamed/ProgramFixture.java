package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import host.ExampleHost;
import net.minecraft.world.World;

/**
 * The program started by its own start (MainWindow.main) in the test JVM, and the helpers that drive its windows.
 */
final class ProgramFixture {
    private ProgramFixture() {
    }

    /**
     * Starts the program on a free port, with the mod loaded as the game loads it if asked; once per test JVM.
     */
    static void start(boolean withMod) throws Exception {
        if (MainWindow.getFrame() == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty(MainWindow.PORT_PROPERTY, String.valueOf(socket.getLocalPort()));
            }
            MainWindow.main(new String[0]);
            if (withMod) {
                ExampleHost.loadMods();
            }
        }
    }

    /**
     * The program started with the mod, and a player in a new world.
     */
    static World startWithGame(String name) throws Exception {
        start(true);
        World world = new World(Files.createTempDirectory(name).toFile(), 3);
        ModFixture.login(world, 0, 64, 0, 0);
        return world;
    }

    interface Action {
        void run() throws Exception;
    }

    static void onEdt(Action action) throws Exception {
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                action.run();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    /**
     * Clicks the one button of the type below root, with the text if one is given.
     */
    static void click(Container root, Class<? extends AbstractButton> type, String text) {
        List<? extends AbstractButton> buttons = find(root, type, text);
        assertEquals(1, buttons.size(), text);
        buttons.get(0).doClick();
    }

    /**
     * The components of the type below root, in the order they were added, with the text if one is given.
     */
    static <T> List<T> find(Container root, Class<T> type, String text) {
        List<T> found = new ArrayList<>();
        for (Component child : root.getComponents()) {
            if (type.isInstance(child) && (text == null || text.equals(child instanceof AbstractButton
                    ? ((AbstractButton) child).getText() : child instanceof TextLabel ? ((TextLabel) child).getText() : null))) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(find((Container) child, type, text));
            }
        }
        return found;
    }
}

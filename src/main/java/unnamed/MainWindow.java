package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * The desktop program's main window: a navigation with one button per screen and the router, which shows one
 * screen at a time. {@link #main} is the program's start.
 */
public final class MainWindow extends JFrame {
    /**
     * The port of the program's RMI registry, which the game's mod finds.
     */
    public static final String PORT_PROPERTY = "ism.rmi.port";
    @Nullable
    private static MainWindow frame;
    /**
     * What the program serves; exported objects must stay referenced, or RMI drops them.
     */
    private static final List<RemoteObject> served = new ArrayList<>();

    private MainWindow() {
        super(Lang.get("ti.main"));
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        JPanel navigation = new JPanel(new GridLayout(0, 1, 0, 4));
        for (BaseView view : LocalViewManager.getViews()) {
            JButton button = new JButton(Lang.get("nav." + view.getViewType().name()));
            button.addActionListener(e -> LocalViewManager.showView(view));
            navigation.add(button);
        }
        JPanel side = new JPanel(new BorderLayout());
        side.add(navigation, BorderLayout.NORTH);
        JScrollPane scroll = new JScrollPane(LocalViewManager.getRouter().getParent());
        scroll.getVerticalScrollBar().setUnitIncrement(16);
        // The tab bars take their y from the scroll position when laid out, so a scroll lays the shown view out.
        scroll.getViewport().addChangeListener(e -> {
            BaseView current = LocalViewManager.getCurrent();
            if (current != null) {
                current.doLayout();
            }
        });
        getContentPane().add(side, BorderLayout.WEST);
        getContentPane().add(scroll, BorderLayout.CENTER);
        setSize(new Dimension(1200, 800));
        setLocationRelativeTo(null);
        addComponentListener(new ComponentAdapter() {
            final ResolutionTracker resolution = new ResolutionTracker();

            @Override
            public void componentResized(ComponentEvent e) {
                resolution.track();
                BaseView current = LocalViewManager.getCurrent();
                if (current != null) {
                    LocalViewManager.refreshPlaced(current);
                }
            }
        });
    }

    /**
     * The program's start: settings, language and project database, the services, the RMI registry with what the
     * program serves, the registration check, the tracking slots, and the main window.
     */
    public static void main(String[] args) throws Exception {
        SettingsStore.load();
        Lang.get("ti.main");
        Bootstrap.INSTANCE.initialize();

        LoaderStubImpl loader = new LoaderStubImpl();
        ViewManager viewManager = new ViewManager();
        RegistrationManager registration = new RegistrationManager();
        Services2.setSessionService(new DefaultSessionHandler());
        Services2.setGameConnection(loader);
        Services2.setViewController(viewManager);
        Services2.setSearchService(registration);
        Services2.setPlacerService(new StructurePlacerClient());

        Registry registry = LocateRegistry.createRegistry(Integer.getInteger(PORT_PROPERTY, 1099));
        Services2.setRegistry(registry);
        serve(registry, viewManager);
        serve(registry, new LocalSettingsService());
        serve(registry, Services2.getLoginStatus());
        serve(registry, loader);

        Services2.getSessionService().initialize();
        Services2.getPlacementService().initialize();
        Services2.getFavoriteRegistry().initialize();
        Services2.getLocalStructures().initialize();
        Services2.getAreaCorners().initialize();
        Services2.getCreatorPresets().initialize();
        Services2.getFeedService().initialize();
        viewManager.initialize();
        registration.initialize();
        AppInfo.initSlots();
        // From here on the list loader tells the lists screen when a list arrives.
        Bootstrap.state.setState(ModState.INITIALIZED);

        SwingUtilities.invokeAndWait(() -> {
            frame = new MainWindow();
            List<BaseView> views = LocalViewManager.getViews();
            if (!views.isEmpty()) {
                LocalViewManager.showView(views.get(0));
            }
            frame.setVisible(true);
        });
    }

    private static void serve(@NotNull Registry registry, @NotNull RemoteObject remote) throws Exception {
        served.add(remote);
        registry.rebind(remote.getRegistryName(), UnicastRemoteObject.exportObject(remote, 0));
    }

    /**
     * The main window, or null before the start has made it.
     */
    @Nullable
    public static Frame getFrame() {
        return frame;
    }

    public static boolean isOpen() {
        return frame != null && frame.isShowing();
    }
}

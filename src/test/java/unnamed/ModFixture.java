package unnamed;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.ExampleHost;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

/**
 * Both program halves in the test JVM: the program's registry on a free port with what the program binds (the loader
 * stub, the settings, a recording view manager and login manager), and the mod, loaded as the game loads it.
 */
final class ModFixture {
    /** The calls that reached the program's view manager and login manager, as "method arg arg". */
    static final List<String> CALLS = new ArrayList<>();
    static Registry registry;
    static LoaderStubImpl loader;
    /** The exported objects stay referenced, or the collector takes them from RMI's table. */
    private static final List<RemoteObject> SERVED = new ArrayList<>();

    private ModFixture() {
    }

    static synchronized void start() throws Exception {
        if (registry == null) {
            startBoth();
        }
        // a test that starts the program itself replaces these
        Services2.setRegistry(registry);
        Services2.setGameConnection(loader);
    }

    private static void startBoth() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("ism.rmi.port", String.valueOf(port));
        registry = LocateRegistry.createRegistry(port);
        loader = new LoaderStubImpl();
        bind(loader);
        bind(new LocalSettingsService());
        bind(recorder(RemoteViewManager.class));
        bind(recorder(RemoteLoginManager.class));
        ExampleHost.loadMods();
    }

    private static void bind(RemoteObject remote) throws Exception {
        SERVED.add(remote);
        registry.rebind(remote.getRegistryName(), UnicastRemoteObject.exportObject(remote, 0));
    }

    private static <T extends RemoteObject> T recorder(Class<T> type) {
        String name = type == RemoteViewManager.class ? RemoteViewManager.NAME : RemoteLoginManager.REGISTRY_NAME;
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getRegistryName":
                    return name;
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                default:
                    synchronized (CALLS) {
                        CALLS.add((method.getName() + " " + (args == null ? "" : Arrays.toString(args))).trim());
                    }
                    return method.getReturnType() == boolean.class ? false : null;
            }
        }));
    }

    static List<String> takeCalls() {
        synchronized (CALLS) {
            List<String> calls = new ArrayList<>(CALLS);
            CALLS.clear();
            return calls;
        }
    }

    /** Logs a player in, as the game does. */
    static EntityPlayer login(World world, double x, double y, double z, float yaw) {
        EntityPlayer player = new EntityPlayer(world, x, y, z, yaw);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }
}

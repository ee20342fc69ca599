package de.maggicraft.ism;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

import net.minecraftforge.fml.common.Mod;
import unnamed.BlockStateSource;
import unnamed.DefaultServiceFactory;
import unnamed.EnvironmentLookups;
import unnamed.LoginDispatcher;
import unnamed.LoginEventSource;
import unnamed.ModIdentityImpl;
import unnamed.ModuleWrapper;
import unnamed.Services;
import unnamed.StartupSequence;
import unnamed.Startup;
import unnamed.WorldBlocks;

/**
 * The mod's entry class, which the game loads. Its start connects to the desktop program, makes and starts the
 * modules and takes the game's login events.
 */
@Mod
public class ISMMain {
    /**
     * The port of the desktop program's RMI registry.
     */
    public static final String PORT_PROPERTY = "ism.rmi.port";

    private static final LoginEventSource LOGIN_DISPATCHER = new LoginDispatcher();
    /**
     * The program reads and sets the world's blocks through it (shapes, replace, scan).
     */
    private static final WorldBlocks WORLD_BLOCKS = new WorldBlocks();

    @Mod.EventHandler
    public void start() {
        try {
            Services.setRegistry(LocateRegistry.getRegistry(Integer.getInteger(PORT_PROPERTY, Registry.REGISTRY_PORT)));
        } catch (RemoteException e) {
            Services.getLogger().log(e);
        }
        new DefaultServiceFactory().install();
        Services.setModIdentity(new ModIdentityImpl(EnvironmentLookups.GAME_VERSION.getValue(), EnvironmentLookups.MOD_VERSION.getValue()));
        Startup startup = new StartupSequence();
        Services.setInitializer(startup);
        startup.initializeAll();
        new ModuleWrapper(Services.getRegistry(), WORLD_BLOCKS).initialize();
        LOGIN_DISPATCHER.initialize();
    }

    /**
     * The game's block states by {@code id << 4 | meta}.
     */
    public static BlockStateSource getStateSource() {
        return (BlockStateSource) Services.getMapBlockStates();
    }

    public static LoginEventSource getLoginDispatcher() {
        return LOGIN_DISPATCHER;
    }
}

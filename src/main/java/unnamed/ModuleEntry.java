package unnamed;

/**
 * One module of the mod's start. Initializing it initializes its dependencies first and the module once, even if that fails.
 */
public class ModuleEntry {
    @Nullable
    private final Initializable module;
    @NotNull
    private final String name;
    @NotNull
    private final ModuleEntry[] dependencies;
    private boolean initialized;

    public ModuleEntry(@Nullable Initializable module, @NotNull String name, @NotNull ModuleEntry... dependencies) {
        this.module = module;
        this.name = name;
        this.dependencies = dependencies;
    }

    public synchronized void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
        for (ModuleEntry dependency : dependencies) {
            dependency.initialize();
        }
        try {
            start();
        } catch (RuntimeException e) {
            // a module that fails to start (say, without the program) leaves the others running
            Services.getLogger().log(e);
        }
    }

    protected void start() {
        module.initialize();
    }

    @Override
    public String toString() {
        return name;
    }
}

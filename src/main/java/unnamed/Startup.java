package unnamed;

/**
 * The mod's start: first all modules, then each remote on its own.
 */
public interface Startup {
    void initializeAll();

    void startItemSource();

    void startRenderer();

    void startOverlay();

    void startHotkeys();

    void startDialog();

    void startInput();

    void startTooltips();

    void startModels();

    void startSidebar();
}

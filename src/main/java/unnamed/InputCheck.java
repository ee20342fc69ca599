package unnamed;

/**
 * A check of some input that a ChangeSet runs with its own rules.
 */
public interface InputCheck {
    boolean isValid();

    /**
     * The warning shown while the check fails.
     */
    @NotNull
    WarningTip getWarning();

    /**
     * Brings the check's display up to date.
     */
    void refresh();

    @NotNull
    InputCheck withTooltip(@NotNull String key);

    @NotNull
    InputCheck withText(@NotNull String key);
}

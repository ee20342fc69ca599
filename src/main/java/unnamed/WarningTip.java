package unnamed;

import java.awt.Component;

/**
 * A warning text beside a widget, hidden until its check fails. Given an icon spec, the warning is
 * an indicator icon there instead, lit while the check fails, and the text stays hidden.
 */
public class WarningTip extends TextLabel {
    @Nullable
    private final ActionButton icon;

    public WarningTip(@NotNull Component anchor, @Nullable LayoutBuilder iconSpec) {
        this(iconSpec == null ? null : new ActionButton(iconSpec, ImageUtils.loadIcon("note")), anchor);
    }

    private WarningTip(@Nullable ActionButton icon, @NotNull Component anchor) {
        super(LayoutBuilder.of("][<>p,||p", icon == null ? anchor : icon));
        this.icon = icon;
        setForeground(Theme.getWarningColor());
        setLineWrap(false);
        setVisible(false);
    }

    @NotNull
    @Override
    public WarningTip setTextKey(@NotNull String key, @NotNull Object... args) {
        setKey(key, args);
        return this;
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible && icon == null);
    }

    /**
     * The tooltip from the language key "f.tt." + key.
     */
    public void setTooltipKey(@NotNull String key) {
        setToolTipText(Lang.get("f.tt." + key));
    }

    /**
     * The indicator icon, or null without an icon spec.
     */
    @Nullable
    public ActionButton getIcon() {
        return icon;
    }

    /**
     * Lays the warning out again after it was shown or hidden.
     */
    public void update() {
        if (getParent() != null) {
            getParent().revalidate();
            getParent().repaint();
        }
    }
}

/*
 * Makes themed buttons and adds each one to the layout it is given. Every constructor sets the
 * theme's button font, and an icon button stops painting its border, fill and focus mark. The
 * setters return the button so calls can be chained. The other named methods just forward to
 * onClick, setTooltip or setTextKey.
 */
package unnamed;

import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

/**
 * A button placed by a spec: a text button ("bu." + key) or an icon button.
 */
public class ActionButton extends JButton {
    public ActionButton(@NotNull LayoutBuilder layout) {
        this(layout, null);
    }

    /**
     * The layout adds the button last, so it receives a button that is already styled; with a null
     * icon the button keeps its normal look.
     */
    public ActionButton(@NotNull LayoutBuilder layout, @Nullable Icon icon) {
        super(icon);
        setFont(Theme.getButtonFont());
        if (icon != null) {
            setBorderPainted(false);
            setContentAreaFilled(false);
            setFocusPainted(false);
        }
        layout.add(this);
    }

    public ActionButton(@NotNull LayoutBuilder layout, @NotNull Icon icon, @NotNull Icon rollover, @NotNull Icon pressed) {
        // Goes through the one-icon constructor so the flat icon look also applies here.
        this(layout, icon);
        setRolloverIcon(rollover);
        setPressedIcon(pressed);
    }

    /**
     * Opens the address in the browser.
     */
    @NotNull
    public static ActionListener urlOpener(@NotNull String url) {
        return event -> TextMeasurer.openUrl(url);
    }

    @NotNull
    public ActionButton onClick(@NotNull ActionListener listener) {
        addActionListener(listener);
        return this;
    }

    /**
     * Each of these one-line methods only forwards to the setter it calls.
     */
    public ActionButton withAction(ActionListener listener) { return onClick(listener); }

    @NotNull
    public ActionButton setTooltip(@NotNull Tooltip tooltip) {
        setToolTipText(tooltip.getText());
        return this;
    }

    public ActionButton withTooltip(Tooltip tooltip) { return setTooltip(tooltip); }

    public ActionButton setTip(TipText tip) { return setTooltip(tip); }

    @NotNull
    public ActionButton setTextKey(@NotNull String key) {
        setText(Lang.get("bu." + key));
        return this;
    }

    public ActionButton withTextKey(String key) { return setTextKey(key); }

    public ActionButton withName(String key) { return setTextKey(key); }

    public ActionButton setTitle(String key) { return setTextKey(key); }

    @NotNull
    public ActionButton withText(@NotNull String key, @NotNull ButtonStyle style) {
        // The style's font replaces the theme font that the constructor set.
        setFont(style.font);
        return setTextKey(key);
    }

    /**
     * Makes this the button that Enter presses in its window.
     */
    @NotNull
    public ActionButton setDefault() {
        // The root pane is null while the button is not yet in a window, and then nothing changes,
        // so call this after the window holds the button.
        JRootPane root = SwingUtilities.getRootPane(this);
        if (root != null) {
            root.setDefaultButton(this);
        }
        return this;
    }

    public ActionButton asDefault() { return setDefault(); }
}

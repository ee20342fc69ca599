package unnamed;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * A row of tabs ("bu." + key); tab i runs listener i.
 */
public class TabBar extends JPanel {
    @NotNull
    private final JToggleButton[] tabs;

    public TabBar(@NotNull LayoutBuilder layout, @NotNull ActionListener[] listeners, @NotNull String[] keys) {
        super(new FlowLayout(FlowLayout.LEFT, Theme.getSpacing(), 0));
        setOpaque(false);
        tabs = new JToggleButton[keys.length];
        for (int i = 0; i < keys.length; i++) {
            tabs[i] = new JToggleButton(Lang.get("bu." + keys[i]));
            tabs[i].setFont(Theme.getButtonFont());
            tabs[i].addActionListener(listeners[i]);
            add(tabs[i]);
        }
        layout.add(this);
    }

    /**
     * Marks tab i as the shown one.
     */
    public void selectTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
    }

    public void select(int index) { selectTab(index); }

    /**
     * The width all tabs need side by side.
     */
    public int getRequiredSize() {
        return getPreferredSize().width;
    }
}

package unnamed;

import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeListener;

/**
 * A slider over whole numbers, labelled at chosen ticks.
 */
public class IntSlider extends JSlider {
    /**
     * Set while updateValue moves the slider, so its own listeners stay quiet.
     */
    private boolean updating;

    public IntSlider(@NotNull LayoutBuilder layout, int min, int max, int value) {
        super(min, max, value);
        setOpaque(false);
        layout.add(this);
    }

    public void setup() {
        setPaintTicks(true);
        setPaintLabels(true);
        setSnapToTicks(false);
    }

    /**
     * Marks and labels these values.
     */
    public void setTicks(@NotNull int... ticks) {
        Hashtable<Integer, JLabel> labels = new Hashtable<>();
        for (int tick : ticks) {
            JLabel label = new JLabel(Integer.toString(tick));
            label.setForeground(Theme.getTextColor());
            labels.put(tick, label);
        }
        setLabelTable(labels);
    }

    /**
     * With onRelease, the listener hears only the final value of a drag.
     */
    public void addChangeListener(@NotNull ChangeListener listener, boolean onRelease) {
        addChangeListener(event -> {
            if (!updating && !(onRelease && getValueIsAdjusting())) {
                listener.stateChanged(event);
            }
        });
    }

    /**
     * Moves the slider to a value set elsewhere without reporting it back.
     */
    public void updateValue(int value) {
        updating = true;
        setValue(value);
        updating = false;
    }
}

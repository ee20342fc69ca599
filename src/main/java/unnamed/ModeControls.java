package unnamed;

/**
 * Builds the control that shows a Mode setting and stores each change; the control follows the
 * setting when it is changed elsewhere (a reset).
 */
public final class ModeControls {
    private ModeControls() {
    }

    @NotNull
    public static OptionComboBox create(@NotNull ModeSetting setting, @NotNull LayoutBuilder layout) {
        OptionComboBox combo = new OptionComboBox(layout).withItems(setting.getOptions());
        combo.setSelectedIndex(setting.getValue());
        combo.addSelectionListener(event -> setting.setValue(combo.getSelectedIndex()));
        setting.addListener(changed -> combo.setSelectedIndex(changed.getValue()));
        return combo;
    }

    @NotNull
    public static CheckBox create(@NotNull ModeSetting setting, @NotNull LayoutBuilder layout, @NotNull String name) {
        CheckBox box = new CheckBox(layout, setting.isOn());
        box.setName(name);
        box.addItemListener(event -> setting.setValue(box.isSelected() ? 1 : 0));
        setting.addListener(changed -> box.setSelected(changed.isOn()));
        return box;
    }
}

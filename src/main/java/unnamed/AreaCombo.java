package unnamed;

class AreaCombo extends OptionComboBox {

  AreaCombo(SettingsPage page, LayoutBuilder layout1, GridSettings settings) {
    super(layout1);
    this.page = page;
    this.settings = settings;
  }

  @Override
  public void applySelection() {
    settings.area.setComponent(this);
  }

  final GridSettings settings;

  final SettingsPage page;
}

package unnamed;

class SearchSourceCombo extends OptionComboBox {

  SearchSourceCombo(SettingsPage page, LayoutBuilder layout1, GridSettings settings) {
    super(layout1);
    this.page = page;
    this.settings = settings;
  }

  @Override
  public void applySelection() {
    settings.searchSource.setComponent(this);
  }

  final GridSettings settings;

  final SettingsPage page;
}

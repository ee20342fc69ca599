/*
 * Search-settings combo box that chooses the search source; applying a selection registers this
 * combo as the settings' search-source component.
 */
package unnamed;

class SearchSourceCombo extends OptionComboBox {

  SearchSourceCombo(SettingsPage page, LayoutBuilder layout, GridSettings settings) {
    super(layout);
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

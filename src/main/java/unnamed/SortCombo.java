/*
 * Search-settings combo box for the sort key; applying a selection registers this combo as the
 * settings' sort component.
 */
package unnamed;

class SortCombo extends OptionComboBox {

  SortCombo(SettingsPage page, LayoutBuilder layout, GridSettings settings) {
    super(layout);
    this.page = page;
    this.settings = settings;
  }

  @Override
  public void applySelection() {
    settings.sort.setComponent(this);
  }

  final GridSettings settings;

  final SettingsPage page;
}

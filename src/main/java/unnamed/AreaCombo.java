/*
 * Search-settings combo box for the area filter; applying a selection registers this combo as the
 * shared settings' area component.
 */
package unnamed;

class AreaCombo extends OptionComboBox {

  AreaCombo(SettingsPage page, LayoutBuilder layout, GridSettings settings) {
    super(layout);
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

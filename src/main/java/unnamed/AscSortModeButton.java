/*
 * A radio button that registers itself with the grid settings' sort mode when it is selected.
 */
package unnamed;

import javax.swing.ButtonGroup;

class AscSortModeButton extends RadioButton {

  AscSortModeButton(SettingsPage page, LayoutBuilder layout, ButtonGroup buttonGroup, GridSettings settings) {
    super(layout, buttonGroup);
    this.page = page;
    this.settings = settings;
  }

  @Override
  public void onSelected() {
    settings.sortMode.register(this);
  }

  final GridSettings settings;

  final SettingsPage page;
}

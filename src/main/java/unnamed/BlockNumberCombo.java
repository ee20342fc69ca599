/*
 * Search-settings combo box for the block-number filter; applying a selection registers this combo
 * as the block-number component of the shared settings.
 */
package unnamed;

class BlockNumberCombo extends OptionComboBox {

  BlockNumberCombo(SettingsPage page, LayoutBuilder layout, GridSettings settings) {
    super(layout);
    this.page = page;
    this.settings = settings;
  }

  @Override
  public void applySelection() {
    settings.blockNumber.setComponent(this);
  }

  final GridSettings settings;

  final SettingsPage page;
}

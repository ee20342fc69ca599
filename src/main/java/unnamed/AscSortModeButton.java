package unnamed;

import javax.swing.ButtonGroup;

class AscSortModeButton extends RadioButton {

  AscSortModeButton(SettingsPage page, LayoutBuilder layout1, ButtonGroup buttonGroup, GridSettings settings) {
    super(layout1, buttonGroup);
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

/*
 * Tab bar for the settings page. Before every bounds change, its y position is passed through the
 * router's computeSize, while x, width and height pass through unchanged.
 */
package unnamed;

import java.awt.event.ActionListener;

class SettingsTabs extends TabBar {

  SettingsTabs(SettingsPage page, LayoutBuilder layout, ActionListener[] listeners, String[] names) {
    super(layout, listeners, names);
    this.page = page;
  }

  @Override
  public void setBounds(int x, int y, int width, int height) {
    y = LocalViewManager.getRouter().computeSize(0, y);
    super.setBounds(x, y, width, height);
  }

  final SettingsPage page;
}

/*
 * Panel whose height follows the label stored at its index in a shared array. Once that label has
 * a spec, the height is the spec's height plus the theme row spacing; until then the requested
 * height is kept.
 */
package unnamed;

import java.awt.Color;

class TogglePanel extends ContentPanel {

  TogglePanel(SettingsPage page, LayoutBuilder layout, Color color, TextLabel[] tabPanels, int index) {
    super(layout, color);
    this.page = page;
    this.tabPanels = tabPanels;
    this.index = index;
  }

  @Override
  public void setBounds(int x, int y, int width, int height) {
    if (tabPanels[index] != null && tabPanels[index].getSpec() != null) {
      height = tabPanels[index].getSpec().getHeight() + Theme.getRowSpacing();
    }
    super.setBounds(x, y, width, height);
  }

  final TextLabel[] tabPanels;

  final int index;

  final SettingsPage page;
}

/*
 * Settings table for one slot category, chosen by tabIndex, whose fourth column is a check box and
 * whose other columns are text. Its PresetTableModel sends reads of that column back to
 * getCellValue, which answers from PresetStore, so the check boxes track the stored flags.
 */
package unnamed;

import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

class TableTab extends DataTable {

  TableTab(SettingsPage page, LayoutBuilder layout, TableStyle style, int tabIndex) {
    super(layout, style);
    this.page = page;
    this.tabIndex = tabIndex;
  }

  @Override
  public @NotNull TableModel createTableModel() {
    return new PresetTableModel(this, getRows(), getHeaders().getNames());
  }

  @Override
  public @NotNull Class getColumnClass(int column) {
    return column == 3 ? Boolean.class : String.class;
  }

  @Override
  public Object getCellValue(String cell, int row, int col) {
    if (col == 3) {
      // Row 2 on tab 1, for example, reads the flag for SLOTS_BY_CATEGORY[1][2].
      return PresetStore.lookup(AppInfo.SLOTS_BY_CATEGORY[tabIndex][row]);
    }
    return super.getCellValue(cell, row, col);
  }

  @Override
  public void adjustColumnWidths() {
    TableColumnModel model = getColumnModel();
    // Only a four-column model gets the minimum width on the check-box column; any other column
    // count leaves the widths as they are.
    if (model.getColumnCount() == 4) {
      model.getColumn(3).setMinWidth(getMinWidth(3));
    }
  }

  final int tabIndex;

  final SettingsPage page;
}

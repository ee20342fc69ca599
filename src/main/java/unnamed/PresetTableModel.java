package unnamed;

import javax.swing.table.DefaultTableModel;

class PresetTableModel extends DefaultTableModel {

  PresetTableModel(TableTab table, Object[][] rows, Object[] headers) {
    super(rows, headers);
    this.table = table;
  }

  @Override
  public boolean isCellEditable(int row, int col) {
    return col == 3;
  }

  @Override
  public Object getValueAt(int row, int col) {
    // Column 3 is the stored flag, read live through the tab.
    return col == 3 ? table.getCellValue(null, row, col) : super.getValueAt(row, col);
  }

  @Override
  public void setValueAt(Object value, int row, int col) {
    if (col != 3) {
      super.setValueAt(value, row, col);
      return;
    }
    // An edit switches one kind; the preset combo then shows the custom entry (index 0).
    PresetStore.setEnabled(AppInfo.SLOTS_BY_CATEGORY[table.tabIndex][row], (Boolean) value);
    AppInfo.getSharedCombo().setSelectedIndex(3 - PresetStore.selectedPreset.getValue());
    fireTableCellUpdated(row, col);
  }

  final TableTab table;
}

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

  final TableTab table;
}

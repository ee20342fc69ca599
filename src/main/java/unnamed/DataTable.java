package unnamed;

import java.util.Arrays;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * A read-only table whose cells come from one language key: rows are separated by ';' and cells by
 * '|'. Its header is placed by the table style.
 */
public class DataTable extends javax.swing.JTable {
    @NotNull
    private final TableStyle style;
    @NotNull
    private Object[][] rows = new Object[0][];

    public DataTable(@NotNull LayoutBuilder layout, @NotNull TableStyle style) {
        this.style = style;
        setFont(Theme.getTextFont());
        setAutoResizeMode(AUTO_RESIZE_ALL_COLUMNS);
        layout.add(this);
        style.headerLayout.add(getTableHeader());
    }

    /**
     * Fills rows x cols cells from the language key and the header names from headKey.
     */
    @NotNull
    public DataTable withColumns(@NotNull String key, @NotNull String headKey, int rowCount, int cols) {
        String[] lines = Lang.get(key).split(";");
        rows = new Object[rowCount][cols];
        for (int row = 0; row < rowCount; row++) {
            String[] cells = row < lines.length ? lines[row].split("\\|") : new String[0];
            for (int col = 0; col < cols; col++) {
                rows[row][col] = getCellValue(col < cells.length ? cells[col] : "", row, col);
            }
        }
        style.setNames(Arrays.copyOf(Lang.get(headKey).split("\\|"), cols));
        setModel(createTableModel());
        adjustColumnWidths();
        return this;
    }

    /**
     * Shares the width out by weight.
     */
    @NotNull
    public DataTable withWeights(@NotNull float... weights) {
        for (int col = 0; col < weights.length && col < getColumnCount(); col++) {
            getColumnModel().getColumn(col).setPreferredWidth(Math.round(weights[col] * 1000));
        }
        return this;
    }

    @NotNull
    public TableModel createTableModel() {
        return new DefaultTableModel(rows, style.getNames()) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
    }

    /**
     * The value shown for a cell; the text from the language file by default.
     */
    public Object getCellValue(String cell, int row, int col) {
        return cell;
    }

    public void adjustColumnWidths() {
    }

    @NotNull
    public Object[][] getRows() {
        return rows;
    }

    @NotNull
    public TableStyle getHeaders() {
        return style;
    }

    /**
     * The width that shows the column's header name.
     */
    public int getMinWidth(int column) {
        Object name = style.getNames()[column];
        return TextMeasurer.measureWidth(getTableHeader().getFont(), name == null ? "" : name.toString()) + 2 * Theme.getGap();
    }

    /**
     * The height of all rows.
     */
    public int getLayoutSize() {
        return getRowCount() * getRowHeight();
    }
}

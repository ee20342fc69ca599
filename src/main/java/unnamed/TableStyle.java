package unnamed;

/**
 * Where a DataTable's header goes, and the header's names.
 */
public class TableStyle {
    @NotNull
    final LayoutBuilder headerLayout;
    @NotNull
    private Object[] names = new Object[0];

    public TableStyle(@NotNull LayoutBuilder headerLayout) {
        this.headerLayout = headerLayout;
    }

    @NotNull
    public Object[] getNames() {
        return names;
    }

    void setNames(@NotNull Object[] names) {
        this.names = names;
    }
}

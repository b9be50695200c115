package com.huawei.pms.slipview.tablecustom;

import java.util.Objects;

import javax.swing.table.TableColumn;

/**
 * An entry of the column list of the table customising pane: the column, its name, whether it is
 * shown, its width and how the user may change it (0 kept hidden, 1 free, 2 kept shown). Entries
 * with the same name are equal.
 */
public class CheckableItem {
    private final TableColumn tableColumn;

    private String name;

    private boolean selected;

    private Integer visibleMode;

    private int columnWidth;

    public CheckableItem(TableColumn tableColumn, boolean selected, Integer visibleMode) {
        this.tableColumn = tableColumn;
        this.selected = selected;
        this.visibleMode = visibleMode;
        this.columnWidth = tableColumn.getPreferredWidth();
    }

    public TableColumn getTableColumn() {
        return tableColumn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Integer getVisibleMode() {
        return visibleMode;
    }

    public void setVisibleMode(Integer visibleMode) {
        this.visibleMode = visibleMode;
    }

    /**
     * @return whether the user may show or hide the column (mode 1)
     */
    public boolean isEnabled() {
        return null != visibleMode && 1 == visibleMode;
    }

    public int getColumnWidth() {
        return columnWidth;
    }

    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CheckableItem && Objects.equals(name, ((CheckableItem) obj).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }

    @Override
    public String toString() {
        return name;
    }
}

/*
 * Stand-in for the host class com.swimap.iview.templates.extendedtable.SortableTableModel (client framework, not available here): a table model whose rows can be sorted by a column.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.extendedtable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;
import javax.swing.table.DefaultTableModel;

public class SortableTableModel extends DefaultTableModel {
    private static final long serialVersionUID = 1L;

    public SortableTableModel() {
        super();
    }

    public SortableTableModel(Object[] columnNames, int rowCount) {
        super(columnNames, rowCount);
    }

    public SortableTableModel(Object[][] data, Object[] columnNames) {
        super(data, columnNames);
    }

    public void addRows(Object[][] rows) {
        for (Object[] row : rows) {
            addRow(row);
        }
    }

    /** Adds each element, itself a row vector, as a row. */
    @SuppressWarnings("unchecked")
    public void addRows(Vector<?> rows) {
        for (Object row : rows) {
            addRow((Vector<Object>) row);
        }
    }

    public void clear() {
        setRowCount(0);
    }

    public String[] getColumnsName() {
        String[] names = new String[getColumnCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = getColumnName(i);
        }
        return names;
    }

    /** Removes the rows with the given indices. */
    public void removeSelectedRows(int[] rows) {
        int[] sorted = rows.clone();
        Arrays.sort(sorted);
        for (int i = sorted.length - 1; i >= 0; i--) {
            removeRow(sorted[i]);
        }
    }

    public void removeModelRows(int[] rows) {
        removeSelectedRows(rows);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Vector getActualDataVector() {
        return getDataVector();
    }

    /** Sorts the rows by the values of the column: numbers by value, everything else by its text. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sortByColumn(final int column, final boolean ascending) {
        List<Vector> rows = new ArrayList<Vector>((Vector<Vector>) (Vector) getDataVector());
        Comparator<Vector> byColumn = new Comparator<Vector>() {
            @Override
            public int compare(Vector a, Vector b) {
                return compareValues(a.get(column), b.get(column));
            }
        };
        Collections.sort(rows, ascending ? byColumn : Collections.reverseOrder(byColumn));
        Vector data = getDataVector();
        data.clear();
        data.addAll(rows);
        fireTableDataChanged();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        return a.toString().compareTo(b.toString());
    }
}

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

    /**
     * The rows, untyped as subclasses use them (they keep rows of their own types here). It is the
     * same vector as the superclass's.
     */
    @SuppressWarnings("rawtypes")
    protected Vector dataVector;

    public SortableTableModel() {
        super();
        dataVector = super.getDataVector();
    }

    public SortableTableModel(Object[] columnNames, int rowCount) {
        super(columnNames, rowCount);
        dataVector = super.getDataVector();
    }

    public SortableTableModel(Object[][] data, Object[] columnNames) {
        super(data, columnNames);
        dataVector = super.getDataVector();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void setDataVector(Vector data, Vector columnNames) {
        super.setDataVector(data, columnNames);
        dataVector = super.getDataVector();
    }

    /** Inserts the row as given: values beyond the last column stay in it, where callers keep hidden data. */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void insertRow(int row, Vector rowData) {
        Vector data = rowData == null ? new Vector() : rowData;
        if (data.size() < getColumnCount()) {
            data.setSize(getColumnCount());
        }
        dataVector.insertElementAt(data, row);
        fireTableRowsInserted(row, row);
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

    /** The rows, as an untyped vector: subclasses keep rows of their own types in it. */
    @Override
    @SuppressWarnings("rawtypes")
    public Vector getDataVector() {
        return super.getDataVector();
    }

    @SuppressWarnings("rawtypes")
    public Vector getActualDataVector() {
        return getDataVector();
    }

    /** Sorts the rows by the values of the column: numbers by value, everything else by its text. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sortByColumn(final int column, final boolean ascending) {
        List<Integer> order = new ArrayList<Integer>();
        final List<Object> keys = new ArrayList<Object>();
        for (int r = 0; r < getRowCount(); r++) {
            order.add(r);
            keys.add(getValueAt(r, column));
        }
        Comparator<Integer> byColumn = new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return compareValues(keys.get(a), keys.get(b));
            }
        };
        Collections.sort(order, ascending ? byColumn : Collections.reverseOrder(byColumn));
        List<Object> rows = new ArrayList<Object>();
        for (int r : order) {
            rows.add(dataVector.get(r));
        }
        dataVector.clear();
        dataVector.addAll(rows);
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

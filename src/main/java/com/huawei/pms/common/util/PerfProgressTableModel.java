/*
 * Read-only table model whose rows are PerfProgressTableData objects held in the inherited
 * dataVector. getValueAt maps column 0 to the resource name and returns the whole row object for
 * columns 1 and 2. Sorting runs the superclass sort and then re-sorts dataVector with a
 * PerfProgressTableComparator, whose column indices match the ones here.
 */
package com.huawei.pms.common.util;

import java.util.Vector;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

import java.util.Collections;

public class PerfProgressTableModel extends SortableTableModel
{

    protected static final int HELP_LINK_COLUMN = 2;

    private static final int RES_COL = 0;

    private static final int DETAIL_COL = 1;

    private static final long serialVersionUID = 5203312050388850642L;

    public PerfProgressTableModel(String[] aColumns)
    {
        // Starts with zero rows.
        super(aColumns, 0);
    }

    @Override
    public Object getValueAt(int iRowIndex, int iColumnIndex)
    {

        int iRowCount = dataVector.size();
        // A row index at or past the end returns null instead of throwing.
        if ((0 >= iRowCount) || (iRowIndex >= iRowCount))
        {
            return null;
        }

        Object aInstanceObj = dataVector.get(iRowIndex);
        if (null == aInstanceObj)
        {
            return null;
        }

        PerfProgressTableData progressDataObject = null;
        if (aInstanceObj instanceof PerfProgressTableData)
        {
            progressDataObject = (PerfProgressTableData) aInstanceObj;
            switch (iColumnIndex)
            {
                case RES_COL:
                    return progressDataObject.getResName();
                case DETAIL_COL:
                // Both columns return the row object itself rather than a single field.
                case HELP_LINK_COLUMN:
                    return progressDataObject;
                default:
                    return "";
            }
        }
        // Rows of any other type show as null.
        return null;
    }

    @Override
    public boolean isCellEditable(int irow, int iCol)
    {
        return false;
    }

    @Override
    public void sortByColumn(int ColumnIndex, boolean isAscending)
    {
        // The superclass sort runs first, so the comparator's order is the one left in dataVector;
        // since Collections.sort is stable, ties keep the earlier order.
        super.sortByColumn(ColumnIndex, isAscending);
        sortColumn(ColumnIndex, isAscending);
    }

    /**
     * Sorts dataVector in place with a new comparator for the given column and direction.
     */
    public void sortColumn(int colIndex, boolean isAscnding)
    {
        // use collection sort method and sort with new comparator
        PerfProgressTableComparator comparator = new PerfProgressTableComparator(colIndex, isAscnding);

        // sort the vector with new comparator
        Collections.sort((Vector) dataVector, comparator);
    }
}

package com.huawei.pms.realtimeperformance.view.monitorpanel;

import com.huawei.pms.realtimeperformance.model.RTPResourcePageInfo;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

import java.util.Collections;

/**
 * This Concrete class provides access to a list of RTPResourcePageInfo.
 * The pageing model contians data for each cell of the table
 *
 */
public class RTPGotoResourceTableModel extends SortableTableModel {

	private static final long serialVersionUID = 8703757113777028011L;

	/**
     * This Constructor creates an empty model with the given column names.
     *
     * @param aColumnNames String[]
     */
    public RTPGotoResourceTableModel(final String[] aColumnNames)
    {
        super(aColumnNames, 0);
    }

    /**
     * This method returns the Value that needs to be shown in a particular cell of a table.
     * This method is automatically called by the JTable.
     *
     * @param iRowIndex index of the row.
     * @param iColumnIndex index of the column.
     * @return Object this value that needs to be shown in a cell of a table.
     */
    public Object getValueAt(final int iRowIndex, final int iColumnIndex)
    {
        // Rows are RTPResourcePageInfo objects stored directly in dataVector, not row vectors, so
        // cells are read from their fields here.
        final int iRowCount = dataVector.size();

        // An index past the end returns null instead of throwing.
        if (0 < iRowCount && iRowIndex < iRowCount)
        {
            final Object aRTPDataObj = dataVector.get(iRowIndex);

            // Other element types show as empty cells.
            if (!(aRTPDataObj instanceof RTPResourcePageInfo))
            {

                return null;
            }

            final RTPResourcePageInfo oRTPPagingModel = (RTPResourcePageInfo)aRTPDataObj;

            switch (iColumnIndex)
            {

              case 0:
                  return oRTPPagingModel.getStResource().getResName();

              case 1:
                  // Autoboxed to Integer, which the comparator casts for column 1.
                  return oRTPPagingModel.getPageNumber();

              default:

                  return "";//$NON-NLS-1$
            }
        }

        return null;
    }

    /**
     * This method returns a boolean value that set if the cell of the
     * column is editable.
     *
     * @param irow int
     * @param icolumn int
     * @return boolean
     */
    public boolean isCellEditable(final int irow, final int icolumn)
    {
        // Read-only. Rows are reordered only by Up, Down and sorting.
        return false;
    }

    /**
     * This method invokes the sort() method.
     *
     * @param iColIndex int
     * @param isAscending boolean
     */
    public void sortByColumn(final int iColIndex, final boolean isAscending)
    {
        super.sortByColumn(iColIndex, isAscending);
        // Runs after the superclass call, so this comparator decides the final row order.
        sort(iColIndex, isAscending);

    }

    /**
     * This method is used to sort the table by different column.
     *
     * @param iColIndex int
     * @param isAscending boolean
     */
    public void sort(final int iColIndex, final boolean isAscending)
    {
        final RTPGoToResourceTableComparator oTableComparator = new RTPGoToResourceTableComparator(
                iColIndex, isAscending);
        // Sorts dataVector in place, so model and view rows stay aligned. Unlike Up and Down, page
        // numbers travel with their rows.
        Collections.sort(dataVector, oTableComparator);
    }

}

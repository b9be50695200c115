package com.huawei.pms.dq.datamodel;

import com.huawei.pms.dataquery.controller.PerfDataDataQueryGoToDlgTableComparator;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

import java.util.Collections;

/**
 * This class is the table model for PerfDataQueryGoToDlg. Stores column names
 * and its values.
 *
 */
public class DataQueryGotoDlgTableModel extends SortableTableModel {

    /**
     * Default Serial Version Number
     */
    private static final long serialVersionUID = 3130429604230451787L;

    /**
     * Paging model of the last accessed row.
     */
    private DataQueryDataPagingModel m_oResourceBasicModel = null;

    /**
     * Constructor.
     *
     * @param aColumnNames .
     */
    public DataQueryGotoDlgTableModel(final String[] aColumnNames) {
        super(aColumnNames, 0);

    }

    /*
     * (non-Javadoc)
     *
     * @see com.swimap.iview.templates.extendedtable.SortableTableModel#
     * getValueAt(int, int)
     */
    @Override
    public Object getValueAt(final int iRowIndex, final int iColumnIndex) {
        // Rows outside 0..rowCount-1, and null rows, give null instead of throwing.
        int iRowCount = this.dataVector.size();

        if (0 < iRowCount && iRowIndex < iRowCount) {
            Object aQueryDataObj = this.dataVector.get(iRowIndex);

            if (null == aQueryDataObj) {
                return null;
            }

            // Every row must be a DataQueryDataPagingModel. The last row read is also kept in this
            // field as a side effect.
            m_oResourceBasicModel = (DataQueryDataPagingModel) aQueryDataObj;
            switch (iColumnIndex) {
            case 0:
                return m_oResourceBasicModel.getResourceInfo().getResourceName();

            case 1:
                String interfaceDesc = m_oResourceBasicModel.getInterfaceDescription();
                if (interfaceDesc == null || interfaceDesc.isEmpty()) {
                    // A placeholder, so an empty description does not render as a blank cell.
                    interfaceDesc = "--";
                }
                return interfaceDesc;

            case 2:
                // Autoboxed to Integer, so numeric renderers and comparators see a number.
                return m_oResourceBasicModel.getPageNumber();
            default :
                // Columns past 2 render as an empty string.
                return "";
            }
        }
        else {
            return null;
        }

    }

    /*
     * (non-Javadoc)
     *
     * @see javax.swing.table.DefaultTableModel#isCellEditable(int, int)
     */
    @Override
	public boolean isCellEditable(final int irow, final int icolumn) {
        // The table is read-only, so every cell edit is refused.
        return false;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.swimap.iview.templates.extendedtable.SortableTableModel#
     * sortByColumn(int, boolean)
     */
    @Override
	public void sortByColumn(final int iColIndex, final boolean isAscending) {
        super.sortByColumn(iColIndex, isAscending);
        // The comparator sort runs after the base sort, so it decides the final row order.
        sort(iColIndex, isAscending);
    }

    /**
     * Sort the data for currently selected resource.
     *
     * @param iColIndex column index of the table that is to be sorted.
     * @param isAscending if it is true order will be ascending else
     *            descending.
     */
    public void sort(final int iColIndex, final boolean isAscending) {
        PerfDataDataQueryGoToDlgTableComparator oTableComparator =
                new PerfDataDataQueryGoToDlgTableComparator(iColIndex, isAscending);
        // Sort dataVector in ascending or descending order with the help of
        // oTableComparator object
        Collections.sort(this.dataVector, oTableComparator);
    }
}

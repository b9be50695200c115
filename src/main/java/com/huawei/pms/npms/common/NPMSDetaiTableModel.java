package com.huawei.pms.npms.common;

import com.huawei.pms.npms.view.NPMSDetailTableDataComparator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

import java.util.Collections;

/**
 * Table model for per-item-type count rows. Rows must be NPMSDetailTableData; anything else reads
 * as null.
 */
public class NPMSDetaiTableModel extends SortableTableModel {

    private static final int OPER_TYPE = 0;
    private static final int COUNT_TOTAL = 1;
    private static final int COUNT_SUCCESS = 2;
    private static final int COUNT_FAILED = 3;

    private static final int ITEM_NE = 1;
    private static final int ITEM_TEMPLATE = 2;
    private static final int ITEM_SCHEDULE = 3;
    private static final int ITEM_INSTANCE = 4;
    private static final int ITEM_RESOURCE = 5;

    /** Value of serialVersionUID. */
    private static final long serialVersionUID = -376982721020130171L;

    /**
     * m_ResMgr has holder the resource manager.
     */
    private PerfResourceMgr m_ResMgr = PerfResourceMgr.getInstance();

    /**
     * Constructor.
     * 
     * @param aColumns the columns names.
     */
    public NPMSDetaiTableModel(String[] aColumns) {
        super(aColumns, 0);
    }

    @Override
    /**
     * appointed the data corresponding position.
     */
    public Object getValueAt(int iRowIndex, int iColumnIndex) {
        // Reads dataVector directly, so rows added without table events are still seen. An
        // out-of-range row gives null rather than an exception.
        int iRowCount = dataVector.size();
        if (0 < iRowCount && iRowIndex < iRowCount) {
            Object aInstanceObj = dataVector.get(iRowIndex);
            if (null == aInstanceObj) {
                return null;
            }
            NPMSDetailTableData detailDataObject = null;
            if (aInstanceObj instanceof NPMSDetailTableData) {
                detailDataObject = (NPMSDetailTableData) aInstanceObj;
                switch (iColumnIndex) {
                    case OPER_TYPE:
                        // Type codes 1 to 5 map to resource names; other codes show an empty
                        // string.
                        return getNameOfType(detailDataObject.getItemType());
                    case COUNT_TOTAL:
                        return detailDataObject.getTotalCnt();
                    case COUNT_SUCCESS:
                        return detailDataObject.getSuccCnt();
                    case COUNT_FAILED:
                        return detailDataObject.getFailedCnt();
                    // Unknown columns show an empty string, not null.
                    default:
                        return "";
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public boolean isCellEditable(int irow, int iCol) {
        // All cells are not editable in the table.
        return false;
    }

    @Override
    public void sortByColumn(final int ColumnIndex, final boolean isAscending) {

           // The base sort runs first, then the comparator sort on dataVector decides the final
           // row order.
           super.sortByColumn(ColumnIndex, isAscending);
           sortColumn(ColumnIndex, isAscending);
    }

    /**
     * prepare compare sort by column, and call sort function in table model.
     * 
     * @param colIndex: the column index of the click.
     * @param isAscnding: the state of the sort, ascending or descending.
     */
    public void sortColumn(int colIndex, boolean isAscnding) {
        NPMSDetailTableDataComparator comparator = new NPMSDetailTableDataComparator(colIndex,
                isAscnding);
        // Sorts the shared data vector in place, so rows read by index afterwards follow the new
        // order.
        Collections.sort(dataVector, comparator);
    }

    /**
     * get the operation type name according to operation type.
     * 
     * @param iItemType
     *            : type of the operation.
     * @return: name of the operation type.
     */
    private String getNameOfType(int iItemType) {
        // Returned unchanged for codes outside 1 to 5.
        String strTypeName = "";

        switch (iItemType) {

            case (ITEM_NE):
                strTypeName = m_ResMgr.getResString("ITEM_NE");
                break;

            case (ITEM_TEMPLATE):
                strTypeName = m_ResMgr.getResString("ITEM_TEMPLATE");
                break;

            case (ITEM_SCHEDULE):
                strTypeName = m_ResMgr.getResString("ITEM_SCHEDULE");
                break;

            case (ITEM_INSTANCE):
                strTypeName = m_ResMgr.getResString("ITEM_INSTANCE");
                break;

            case (ITEM_RESOURCE):
                strTypeName = m_ResMgr.getResString("ITEM_RESOURCE");
                break;

        }
        return strTypeName;
    }
}

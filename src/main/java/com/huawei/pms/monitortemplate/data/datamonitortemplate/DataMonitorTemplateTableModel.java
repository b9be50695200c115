package com.huawei.pms.monitortemplate.data.datamonitortemplate;

import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

import java.util.Collections;

/**
 * TableModel for the Monitor templates Table
 * 
 */
public class DataMonitorTemplateTableModel extends SortableTableModel
{

	private static final long serialVersionUID = -2700063659961324404L;

    /**
     * Constructor
     * @param aColumnNames string array of column names.
     */
    public DataMonitorTemplateTableModel(String[] aColumnNames)
    {
        // Starts with zero rows. getValueAt casts each row to PerfMonitoringTemplateDetails, so a
        // row of any other type throws ClassCastException.
        super(aColumnNames, 0);
    }

    /**
     * Returns the value of the cell at <code>iColumnIndex</code> and
     * <code>iRowIndex</code>.
     * 
     * @param iRowIndex the row of the cell to be queried
     * @param iColumnIndex the column of the cell to be queried
     * @return the value of the cell at <code>iColumnIndex</code> and
     *         <code>iRowIndex</code>.
     * @see DataMonitorTemplateTableModel#isCellEditable
     * @see DefaultTableModel#getColumnName
     */
    @Override
    public Object getValueAt(int iRowIndex, int iColumnIndex)
    {

        int iRowCount = dataVector.size();
        // Any row index at or past the row count, including every index on an empty table, yields
        // null rather than an exception.
        if (0 < iRowCount && iRowIndex < iRowCount)
        {

            Object aInstanceObj = dataVector.get(iRowIndex);
            if (aInstanceObj == null)
            {
                return null;
            }

            PerfMonitoringTemplateDetails l_oInstanceObject = (PerfMonitoringTemplateDetails)aInstanceObj;

            switch (iColumnIndex)
            {

                case 0:
                    return l_oInstanceObject.getTemplateName();

                case 1:

    
                    // 1 shows as System, 2 as AUTO_TEMPL, and any other value as Custom.
                    // DataMonitorTemplateComparator maps the flag the same way, so both must
                    // change together.
                    if (l_oInstanceObject.isSystemDefined() == 1)
                    {

                        return PerfResourceMgr.getInstance()
                            .getResString("System");
                    }
                    if (l_oInstanceObject.isSystemDefined() == 2)
                    {
                        return PerfResourceMgr.getInstance()
                            .getResString("AUTO_TEMPL");
                    }

                    return PerfResourceMgr.getInstance()
                        .getResString("Custom");                    

                case 2:

                    // Returned as an Integer, which the comparator treats as a tie with every row.
                    return l_oInstanceObject.getTemplateID();

                case 4:

                    // Only the value 1 counts as an auto task.
                    if (1 != l_oInstanceObject.isAutoTask())
                    {
                        return PerfResourceMgr.getInstance().getResString("NOT_AUTO_TASK");
                    }
                    return PerfResourceMgr.getInstance().getResString("IS_AUTO_TASK");

                // Column 3 and any unknown column show an empty cell.
                default:
                    return "";
            }
        }

        return null;
    }


    /**
     * Returns false; no cell of this table is editable.
     * 
     * @param rowIndex row Index
     * @param colIndex column Index
     * @return false
     */
    @Override
    public boolean isCellEditable(int rowIndex, int colIndex)
    {
        return false;
    }

    /**
     * This method will send the column details to the comparator to carry out
     * sorting.
     * 
     * @param iColumnIndex The index of the column for which sorting will be
     *            carried out.
     * @param isAscending The boolean flag specifying whether sorting will
     *            be ascending or descending. true if sorting is ascending,
     *            false if sorting is descending.
     */
    @Override
    public void sortByColumn(int iColumnIndex, boolean isAscending)
    {       
            // The superclass sort runs first and this comparator sorts again. Collections.sort is
            // stable, so rows this comparator treats as equal keep the order the first pass left.
            super.sortByColumn(iColumnIndex,isAscending);
            sortColumn(iColumnIndex, isAscending);
    }
    
    /**
     * Sorts the table rows by the given column using the comparator.
     * @param iSelectedColumn Index of the selected column on which sorting has
     *            to take
     * @param isAscnding This parameter will have the ascending values for
     *            sorting.True if ascending,false if descending.
     */
    public void sortColumn(int iSelectedColumn, boolean isAscnding)
    {
        DataMonitorTemplateComparator odataMonitorComparator =
    			new DataMonitorTemplateComparator( iSelectedColumn, isAscnding);
        // Sorts dataVector in place. A new comparator per call fixes the column and direction for
        // that sort.
        Collections.sort(dataVector, odataMonitorComparator);
    }


}

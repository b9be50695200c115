package com.huawei.pms.schedulepolicy.data;

import com.huawei.pms.common.util.SchedulePolicyUtil;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

import java.util.Collections;

/**
 * Stores the data of the policy management table.
 * 
 */

public class SchedulePolicyTableModel extends SortableTableModel
{
    private static final long serialVersionUID = -736459622326755383L;

    /**
     * Object of Scheduled Policy Data Model
     */
    private SchePolicyDataModel m_oInstanceObject = null;
        
    /**
     * Constructor calling SortableTableModel
     * @param aColumnNames column names
     */
    public SchedulePolicyTableModel(String[] aColumnNames)
    {
        // The table starts with zero rows.
        super(aColumnNames, 0);
    }
   
    /**
     * getValueAt - Displayed Data in Policy Management Table is configured from here only.
     * 
     * @param iRowIndex row index
     * @param iColumnIndex column index
     * 
     * @return the cell value, or null if there is none
     */
    @Override
    public Object getValueAt(final int iRowIndex, final int iColumnIndex)
    {
        int iRowCount = dataVector.size();
        // A row index at or beyond the row count, or a null row, yields null instead of an
        // exception.
        if (0 < iRowCount && iRowIndex < iRowCount)
        {
            Object aInstanceObj = dataVector.get(iRowIndex);
            if(null == aInstanceObj)
            {
                return null;
            }
            // Every non-null row must be a SchePolicyDataModel; the last row read is kept in
            // m_oInstanceObject.
            m_oInstanceObject = (SchePolicyDataModel) aInstanceObj;
            
            switch (iColumnIndex)
            {               
                case 0:
                    return m_oInstanceObject.getScheduleName();
                case 1: 
                    return SchedulePolicyUtil.getPolicyDayDetails(m_oInstanceObject);                
                default:
                    return null;                   
            }
        }
        return null;
    }

    /* For disabling the editing of table. */
    @Override
    public boolean isCellEditable(final int irow, final int icolumn)
    {
        // All cells are read-only.
        return false;
    }
    
    @Override
    public void sortByColumn(int iColumnIndex, boolean isAscending)
    {
        // The base sort runs first, and then the policy comparator reorders the rows, so the
        // comparator's order is the one that stays.
        super.sortByColumn(iColumnIndex, isAscending);
        sort(iColumnIndex, isAscending);
    }
        
    /**
     * Reorders dataVector in place and does not itself notify table listeners.
     */
    public void sort(int iColumnIndex, boolean isAscending)
    {
        SchedulePolicyComparator scheDuleComparator = new SchedulePolicyComparator(iColumnIndex, isAscending);        
        Collections.sort(dataVector, scheDuleComparator);
    }
}

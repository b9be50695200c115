package com.huawei.pms.historydata.view.table;

import com.swimap.iview.templates.extendedtable.SortableTableModel;

import java.util.Collections;

public class HistoryDataTableModel extends SortableTableModel
{
	/**
     * serial Version UID.
     */
    private static final long serialVersionUID = -8373140361675918747L;

	/**
	 * Constructor.
	 * @param columnList columnList
	 */
    public HistoryDataTableModel(Object[] columnList) 
    {
    	super(columnList, 0);
    }

    /**
	 * Constructor.
	 * @param columnList columnList
	 * @param rowCount rowCount
	 */
    public HistoryDataTableModel(Object[] columnList, int rowCount) 
    {
    	// rowCount is ignored, so the model always starts with zero rows.
    	super(columnList, 0);
    }
    /**
     * 
     * 功能描述: sortByColumn
     * 实现逻辑描述:排序方式
     * 
     * @param iColIndex 整型
     * @param isAscending boolean型
     */
    @Override
    public void sortByColumn(int iColIndex, boolean isAscending)//排序
    {
    	// A negative column index leaves the row order unchanged.
    	if(iColIndex>=0)
    	{
    		HistoryDataTableComparitor oTableComparator=new HistoryDataTableComparitor(iColIndex,isAscending);//物理排序比较器
    		// Sorts the row vectors in place using the column comparator.
    		Collections.sort(this.dataVector, oTableComparator);//通过传入的表格比较器物理排序
    	}
    }
	/**
	 * Only the last column is editable.
	 */
    @Override
	public boolean isCellEditable(int irow, int icolumn) 
    {
    	// For example, with 5 columns only column index 4 can be edited.
    	return (getColumnCount() == icolumn+1)?true:false;
    }
}

package com.huawei.pms.common.view;

import java.util.Vector;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

import java.util.Collections;

/**
 * Rows are expected to be DeviceInfo objects. Columns are name, IP and submap name.
 */
public class TopoSearchTableModel extends SortableTableModel {

    private static final long serialVersionUID = -2035325854837723548L;

    private DeviceInfo m_oinstanceObject=null;
    
    /**
     * Constructor
     * 
     * @param columnNames the column names
     */
    public TopoSearchTableModel(String[] columnNames) {

	super(columnNames, 0);
    }
    
    @Override
    public Object getValueAt(int iRowIndex, int iColumnIndex) {

	String strValueAt = "";
	Object aInstanceObj = null;
	int iRowCount = dataVector.size();

	if (0 < iRowCount && iRowIndex < iRowCount) {
	    aInstanceObj = dataVector.get(iRowIndex);
	    if (null == aInstanceObj) {
		return null;
	    }
	    if (aInstanceObj instanceof DeviceInfo) {
		m_oinstanceObject = (DeviceInfo) aInstanceObj;
		switch (iColumnIndex) {
		case 0:
		    strValueAt = m_oinstanceObject.getDeviceName();
		    return strValueAt;
		case 1:
		    strValueAt = m_oinstanceObject.getDeviceIP();
		    return strValueAt;
		case 2:
		    strValueAt = m_oinstanceObject.getStrSubmapName();
		    return strValueAt;
		default:
		    return "";
		}
	    }
	} else {
	    return null;
	}
	return null;
    }
    
    /**
     * This method is used check whether the cell is editable or not
     * 
     * @param irow
     *            The row number.
     * @param iCol
     *            The column number.
     * @return always false, no cell is editable
     */

    public boolean isCellEditable(int irow, int iCol){
	return false;
    }  
    
    /**
     * This method is used to sort the particular column.
     * 
     * @param ColumnIndex
     *            Column index of the particular column
     * @param isAscending
     *            True if it is in ascending order
     */
    @Override
    public void sortByColumn(int ColumnIndex, boolean isAscending) {

	super.sortByColumn(ColumnIndex, isAscending);
	sortColumn(ColumnIndex, isAscending);
    }
    
    /**
     * This method is used to sort the particular column.
     * @param colIndex Column index of the particular column
     * @param isAscnding True if it is in ascending order
     */
    public void sortColumn(int colIndex, boolean isAscnding){

	PerfTopoTreeSearchTableComparator comparator = new PerfTopoTreeSearchTableComparator(colIndex, isAscnding);
	Collections.sort((Vector) dataVector, comparator);
    }

}

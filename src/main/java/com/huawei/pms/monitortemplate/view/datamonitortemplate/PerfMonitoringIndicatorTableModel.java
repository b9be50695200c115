package com.huawei.pms.monitortemplate.view.datamonitortemplate;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

import java.util.ArrayList;

public class PerfMonitoringIndicatorTableModel extends SortableTableModel
{
	private static final long serialVersionUID = -3293238628663655739L;

	/**
	 * Monitor flag Column.
	 */
	private static final int COL_ISMONITOR = 0;

	/**
	 * Indicator Name Column.
	 */
	private static final int COL_INDICATORNAME = 1;

	/**
	 * Indicator Group Column.
	 */
	private static final int COL_INDICATORGROUP = 2;
	
	/**
	 * Boolean which identifies whether whole table is made non editable or not.
	 */
	private boolean m_bCellEditableFalse = false;
	
	private boolean m_bIsView = false;

	/**
	 * this is the constructor of PerfMonitoringIndicatorTableModel.
	 * 
	 * @param aColumns :
	 *            array of columns.
	 * @param size :
	 *            the number of rows.
	 */
	public PerfMonitoringIndicatorTableModel(String[] aColumns, int size)
	{
		super(aColumns, size);
	}

	/**
	 * Method to override the default editable property of the table model.
	 *@param row :large type int row
	 *@param col :large type int col
	 *@return boolean
	 */
	@Override
	public boolean isCellEditable(int row, int col)
	{
		// View mode is checked first and makes every cell read-only, whatever m_bCellEditableFalse
		// holds.
		if(m_bIsView)
			return false;
		// Only columns 1 and 2 are blocked, so column 0 and any column from 3 up stay editable.
		return (m_bCellEditableFalse ? false : (col != COL_INDICATORNAME && col != COL_INDICATORGROUP));

	}




	/**
	 * Method to set the cell editable property of the table model.
	 *@param bEditable : true to make the table read-only
	 */
	public void setCellEditableFalse(boolean bEditable)
	{
		// Passing true puts the model in view mode, which isCellEditable checks before everything
		// else.
		m_bIsView = bEditable;
	}

	/**
	 * Method to get the selected indicator in the indicator table.
	 * 
	 * @return list of the selected DataTemplateIndicatorInfo
	 * @throws PerfException 
	 */
	public ArrayList<DataTemplateIndicatorInfo> getSelectedIndicators() throws PerfException
	{
		ArrayList<DataTemplateIndicatorInfo> IndiInfoList = new ArrayList<DataTemplateIndicatorInfo>(0);
		for (int i = 0; i < getRowCount(); i++)
		{
			// Unboxing fails with a NullPointerException if a row holds null in column 0.
			boolean isMonitored = (Boolean) getValueAt(i, COL_ISMONITOR);			
			if (isMonitored)
			{
				// A new object is built from the cell values for each row, so changes to the
				// returned items do not reach the table.
				DataTemplateIndicatorInfo indiInfo = getRowData(i);
				IndiInfoList.add(indiInfo);
			}
		}
		return IndiInfoList;
	}
	

	/**
	 * Method to get the data of indicator in the indicator table.
	 * 
	 * @return DataTemplateIndicatorInfo
	 */
	public DataTemplateIndicatorInfo getRowData(int row)
	{
		// Column layout: 0 monitor flag, 1 name, 2 group name, 3 group ID, 4 indicator ID, 5
		// description, 6 group description, 7 rate-or-count. Columns 3, 4 and 7 must hold integer
		// text ("12" gives 12) or parseInt throws, and a null in any of columns 1 to 7 throws on
		// toString.
		DataTemplateIndicatorInfo l_indiInfo = new DataTemplateIndicatorInfo();
		l_indiInfo.setMonitor((Boolean) getValueAt(row, 0));
		l_indiInfo.getIndicatorInfo().setIndiName(getValueAt(row, 1).toString());
		l_indiInfo.setIndiGroupName(getValueAt(row, 2).toString());	
		l_indiInfo.setIndiGroupID(Integer.parseInt(getValueAt(row, 3).toString()));
		l_indiInfo.getIndicatorInfo().setIndiID(Integer.parseInt(getValueAt(row, 4).toString()));
		l_indiInfo.getIndicatorInfo().setIndidescription(getValueAt(row, 5).toString());
		l_indiInfo.setIndiGroupDescription(getValueAt(row, 6).toString());
		l_indiInfo.getIndicatorInfo().setRateOrCount(Integer.parseInt(getValueAt(row, 7).toString()));
		return l_indiInfo;
	}
}

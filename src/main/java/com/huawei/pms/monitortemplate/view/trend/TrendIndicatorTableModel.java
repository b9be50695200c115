/*
 * Backs a Swing trend-indicator table with a list of indicator records. Its nine columns map onto
 * each record's trend flag, indicator text and group name, and onto the trigger value, monitor
 * flag and alarm level of the record's high and low thresholds. setData keeps the caller's list,
 * so setValueAt writes straight into those records and removeAll empties that same list.
 * isCellEditable ties editing of threshold columns to the row's trend and monitor check boxes.
 * trendSelectAndEnable reads the cell values already stored for an event, recounts checked rows
 * and updates the select-all boxes and their enable state on the given TrendTabPanel.
 */
package com.huawei.pms.monitortemplate.view.trend;

import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.util.List;

import javax.swing.event.TableModelEvent;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;

public class TrendIndicatorTableModel extends SortableTableModel
{
	private static final long serialVersionUID = 5345978089501115275L;
	/**
	 * if sets to true, cannot edit any cell
	 */
	private boolean m_bCellEditableFalse = false;

	/**
	 * When true, every cell is read only, whatever the lock flag or column.
	 */
	private boolean m_isView = false;
    private IntArrayList thresholdTypeList = null;

	/**
	 * Only stored and returned here; nothing in this model reads it.
	 */
	private boolean m_bManualEdit = false;

    /**
     * Rows in display order; each element is cast to DataTemplateIndicatorInfo when read or
     * written, and null means an empty table.
     */
    private List<TemplateIndicatorInfo> listIndicator;

	/**
	 * Constructor
	 *
	 * @param aColumns
	 */
	public TrendIndicatorTableModel(String aColumns[], int modelType)
	{
		// modelType is handed unchanged to SortableTableModel.
		super(aColumns, modelType);
	}

	@Override
    public boolean isCellEditable(int row, int col)
	{
		 if(m_isView)
		   	 return false;

		if(m_bCellEditableFalse)
		{
			return false;
		}

		// Columns 1 and 2 are never editable. Trigger values and monitor flags need the trend box
		// in column 0, and an alarm level also needs its own monitor box: column 5 is editable
		// only when columns 4 and 0 are both true. Column 0 and any other index are always
		// editable.
		if(col == 1 || col == 2)
			return false;
		else if(col==4 || col == 7 || col==3 || col==6)
			return (Boolean)getValueAt(row,0);
		else if(col==5)
			return (Boolean)getValueAt(row, 4) && (Boolean)getValueAt(row, 0);
		else if(col==8)
			return (Boolean)getValueAt(row, 7) && (Boolean)getValueAt(row, 0);
		else
			return true;
	}

	/**
	 * One-way lock: nothing in this model sets it back to false.
	 */
	public void setCellEditableFalse()
	{
		m_bCellEditableFalse = true;
	}

	/**
	 * Method to set view
	 *
	 * @param aIsView
	 */
	public void setIsView(boolean aIsView)
	{
		m_isView = aIsView;
	}

	/**
	 * This method is to clear the trigger values when checkbox deselected
	 *
	 */
	public void clearRaiseAlarmValuesWhenDeselected(TrendTabPanel tabPanel)
	{
		DebugTracer.trace(1, this.getClass().getName(),"clearTriggerValuesWhenDeselected","Enter clearTriggerValuesWhenDeselected");
		// Only rows whose trend box is unchecked are touched. Their high and low monitor flags are
		// set false directly on the records, and no table event is fired for them.
		for( int i = 0; i < getRowCount(); i++)
		{
			boolean isTrendSelected = ((Boolean) getValueAt(i, 0)).booleanValue();
			if (!isTrendSelected)
			{
				clearHighValues(i);
				clearLowValues(i);
			}
		}
		DebugTracer.trace(1, this.getClass().getName(),"clearTriggerValuesWhenDeselected","Exit clearTriggerValuesWhenDeselected");
	}

	/**
	 *This method selects and enables triend collect/High/Low Monitor checkboxes
	 *including Select All Checkboxes
	 *
	 * @param arg0
	 * @param tabPanel
	 */
	public void trendSelectAndEnable(TableModelEvent arg0, TrendTabPanel tabPanel)
	{
		DebugTracer.trace(1, this.getClass().getName(), "trendSelectAndEnable", "Enter trendSelectAndEnable");
		// Each handler reads only the first row of the event; changes in columns other than 0, 4
		// and 7 are ignored.
		if(arg0.getColumn() ==0)
		{
			setForTrendCheckBox(arg0,tabPanel);
		}
		else if(arg0.getColumn() == 4)
		{
			setForHighMonitorCase(arg0,tabPanel);
		}
		else if(arg0.getColumn() == 7)
		{
			setForLowMonitorCase(arg0,tabPanel);
		}
	}

	/**
	 * This method selects and enable all related checks which comes under 'TREND'
	 * checkbox
	 *
	 * @param arg0
	 * @param tabPanel
	 */
	private void setForTrendCheckBox(TableModelEvent arg0, TrendTabPanel tabPanel)
	{
		int totalIndicatorsCount = getRowCount();
		int checkedIndiCount = 0;
		int highselectedCount = 0;
		int lowselectedCount = 0;
		boolean isTrendSelected = false;
		boolean isHighSelected = false;
		boolean isLowSelected = false;

		// The changed row decides the enable state. If it was checked, both monitor select-all
		// boxes are enabled. If it was unchecked and the trend select-all was on, all three
		// select-all boxes are cleared.
		boolean isTrendSelected_ = ((Boolean) getValueAt(arg0.getFirstRow(),
				0)).booleanValue();

		if (isTrendSelected_) {
			tabPanel.setSelectHighEnable(true);
			tabPanel.getSelectAllHighTCACheck().setEnabled(true);
			tabPanel.setSelectLowEnable(true);
			tabPanel.getSelectAllLowTCACheck().setEnabled(true);
		} else {
			if (tabPanel.getSelectAllTrend().isSelected()) {
				tabPanel.getSelectAllTrend().setSelected(false);
				tabPanel.getSelectAllHighTCACheck().setSelected(false);
				tabPanel.getSelectAllLowTCACheck().setSelected(false);
				tabPanel.setSelectHighSelect(false);
				tabPanel.setSelectAllSelect(false);
				tabPanel.setSelectLowSelect(false);
			}
		}

		//Calculates the selected items cun in each cases
		for (int j = 0; j < totalIndicatorsCount; j++)
		{
			// The counts cover every row, not just the row in the event.
			isTrendSelected = ((Boolean) getValueAt(j, 0)).booleanValue();

			if (isTrendSelected)
				checkedIndiCount++;

			isHighSelected = ((Boolean) getValueAt(j, 4)).booleanValue();

			if (isHighSelected)
				highselectedCount++;

			isLowSelected = ((Boolean) getValueAt(j, 7)).booleanValue();

			if (isLowSelected)
				lowselectedCount++;
		}

		//Select all if all the rows selected
		if(checkedIndiCount == totalIndicatorsCount)
		{
			tabPanel.getSelectAllTrend().setSelected(true);
			tabPanel.setSelectAllSelect(true);
		}

		//Select HighMonitor's Select all, if all Hghmonitor selected
		if (checkedIndiCount != highselectedCount)
		{
			// A monitor select-all is compared by counts only, not row by row. With 4 rows, 3
			// trend-checked and 3 high-checked, the counts match but 4 != 3, so the high
			// select-all keeps whatever state was set above.
			tabPanel.getSelectAllHighTCACheck().setSelected(false);
			tabPanel.setSelectHighSelect(false);
		}
		else if (totalIndicatorsCount == highselectedCount)
		{
			tabPanel.getSelectAllHighTCACheck().setSelected(true);
			tabPanel.setSelectHighSelect(true);
		}

		//Select LowMonitor's Select all, if all LowMonitor selected
		if (checkedIndiCount != lowselectedCount)
		{
			tabPanel.getSelectAllLowTCACheck().setSelected(false);
			tabPanel.setSelectLowSelect(false);
		}
		else if (totalIndicatorsCount == lowselectedCount)
		{
			tabPanel.getSelectAllLowTCACheck().setSelected(true);
			tabPanel.setSelectLowSelect(true);
		}

		//Deselect all if all the rows deselected
		if (0 == checkedIndiCount)
		{
			// This check runs last, so with no trend rows checked it overrides every select and
			// enable state set above and disables both monitor select-all boxes.
			tabPanel.getSelectAllTrend().setSelected(false);
			tabPanel.getSelectAllHighTCACheck().setSelected(false);
			tabPanel.getSelectAllLowTCACheck().setSelected(false);

			tabPanel.getSelectAllHighTCACheck().setEnabled(false);
			tabPanel.getSelectAllLowTCACheck().setEnabled(false);
			tabPanel.setSelectHighEnable(false);
			tabPanel.setSelectLowEnable(false);
		}
	}

	/**
	 * This method selects and enables High Monitor select all checkbox
	 *
	 * @param arg0
	 * @param oPanel
	 */
	private void setForHighMonitorCase(TableModelEvent arg0,TrendTabPanel oPanel)
	{
		// Follows the trend handler's pattern for column 4. The changed row enables the high
		// select-all or clears it, then a full recount selects it only when every row is checked.
		// The recount itself never clears it.
		boolean isHighMonitorTrendSelected = ((Boolean) getValueAt(arg0.getFirstRow(), 4)).booleanValue();
		boolean isHighTrendSelected =false;
		if (isHighMonitorTrendSelected)
		{
			if (!oPanel.getSelectAllHighTCACheck().isEnabled())
			{
				oPanel.setSelectHighEnable(true);
				oPanel.getSelectAllHighTCACheck().setEnabled(true);
			}
		}
		else
		{
			if (oPanel.getSelectAllHighTCACheck().isSelected()) {
				oPanel.setSelectHighSelect(false);
				oPanel.getSelectAllHighTCACheck().setSelected(false);
			}
		}

		int iTotalIndicatorsCount = getRowCount();
		int iCheckedHighTrendCount = 0;
		for (int i = 0; i < iTotalIndicatorsCount; i++)
		{
			isHighTrendSelected = ((Boolean) getValueAt(i, 4)).booleanValue();
			if (isHighTrendSelected)
			{
				iCheckedHighTrendCount++;
			}
		}
		// With 3 of 3 rows checked the box is selected; with 2 of 3 it keeps the state set above.
		if (iCheckedHighTrendCount == iTotalIndicatorsCount)
		{
			oPanel.setSelectHighSelect(true);
			oPanel.getSelectAllHighTCACheck().setSelected(true);
		}
	}
	/**
	 * This method selects and enables low Monitor select all checkbox
	 *
	 * @param arg0
	 * @param tabPanel
	 */
	private void setForLowMonitorCase(TableModelEvent arg0,TrendTabPanel tabPanel)
	{
		// Mirrors the high-monitor handler, using column 7 and the low select-all box.
		boolean isLowMonitorTrendSelected = ((Boolean) getValueAt(arg0.getFirstRow(), 7)).booleanValue();
		boolean isLowTrendSelected = false;
		if (isLowMonitorTrendSelected)
		{
			if (!tabPanel.getSelectAllLowTCACheck().isEnabled())
			{
				tabPanel.setSelectLowEnable(true);
				tabPanel.getSelectAllLowTCACheck().setEnabled(true);
			}
		}
		else
		{
			if (tabPanel.getSelectAllLowTCACheck().isSelected())
			{
				tabPanel.setSelectLowSelect(false);
				tabPanel.getSelectAllLowTCACheck().setSelected(false);
			}
		}

		int totalIndicatorsCount = getRowCount();
		int checkedLowTrendCount = 0;
		for (int i = 0; i < totalIndicatorsCount; i++) {
			isLowTrendSelected = ((Boolean) getValueAt(i, 7)).booleanValue();
			if (isLowTrendSelected) {
				checkedLowTrendCount++;
			}
		}
		if (checkedLowTrendCount == totalIndicatorsCount)
		{
			tabPanel.setSelectLowSelect(true);
			tabPanel.getSelectAllLowTCACheck().setSelected(true);
		}
	}

	/**
	 * This is to clear high threshold values when associated checkbox deselected
	 *
	 * @param row
	 */
	private void clearHighValues(int row)
	{
		// The row index refers to the same indicator list that getRowCount and getValueAt use, so
		// it must be in range.
		DataTemplateIndicatorInfo indiInfo = (DataTemplateIndicatorInfo) getIndicatorList().get(row);
		// Only the monitor flag is reset; the trigger value and alarm level are kept.
		if(null != this.getValueAt(row, 4))
		{
			indiInfo.getHighThresholdInfo().setM_isMonitor(false);

		}
	}

	/**
	 * This is to clear low threshold values when associated checkbox deselected
	 *
	 * @param row
	 */
	private void clearLowValues(int row)
	{
		DataTemplateIndicatorInfo indiInfo = (DataTemplateIndicatorInfo) getIndicatorList().get(row);
		if(null != this.getValueAt(row, 7))
		{
			indiInfo.getLowThresholdInfo().setM_isMonitor(false);
		}
	}

	public boolean isManualEdit()
	{
		return m_bManualEdit;
	}

	public void setManualEdit(boolean manualEdit)
	{
		m_bManualEdit = manualEdit;
	}

	/**
	 * Returns 0 before setData or after setData(null), so the row loops above do nothing then.
	 */
	public int getRowCount()
	{
		int size = 0;

		if(null != listIndicator) {
		   size = listIndicator.size();
		}

		return size;
	}

	public Object getValueAt(int rowIndex, int columnIndex)
	{
		// With no list, every cell reads as an empty string rather than null.
		if (listIndicator == null)
		{
			DebugTracer.trace("listIndicator is null");
			return "";
		}
		DataTemplateIndicatorInfo entry = (DataTemplateIndicatorInfo) listIndicator.get(rowIndex);
		Object oObj = null;
		// A null record yields null in every column.
		if(null != entry)
		{
			switch (columnIndex)
			{
				case 0:
					oObj = entry.isTrendMonitor();
					break;
				case 1:
					oObj = entry.getIndicatorInfo().toString();
					break;
				case 2:
					oObj = entry.getIndicatorGrpInfo().getIndicatorGrpName();
					break;
				case 3:
					oObj = entry.getHighThresholdInfo().getM_triggerValue();
					break;
				case 4:
					oObj = entry.getHighThresholdInfo().getM_isMonitor();
					break;
				case 5:
					oObj = entry.getHighThresholdInfo().getM_AlarmLevel();
					break;
				case 6:
					oObj = entry.getLowThresholdInfo().getM_triggerValue();
					break;
				case 7:
					oObj = entry.getLowThresholdInfo().getM_isMonitor();
					break;
				case 8:
					oObj = entry.getLowThresholdInfo().getM_AlarmLevel();
					break;
				default:
					// A column outside 0..8 throws InternalError.
					throw new InternalError();
			}
		}
		return oObj;
	}

	/**
	 * Values are cast to Boolean for columns 0, 4 and 7 and to String for 3, 5, 6 and 8, so a
	 * value of the wrong type throws ClassCastException. Each successful write fires a single-cell
	 * update for that row and column.
	 */
	public void setValueAt(Object aValue, int row, int column)
	{
		if (listIndicator == null)
		{
			DebugTracer.trace("listIndicator is null");
			return;
		}

		DataTemplateIndicatorInfo entry = (DataTemplateIndicatorInfo) listIndicator.get(row);
		if (entry != null)
		{
			// Columns 1 and 2 have no case and throw InternalError; isCellEditable reports them as
			// read only.
			switch (column)
			{
				case 0:
					entry.setTrendMonitor((Boolean)aValue);
					fireTableCellUpdated(row, column);
					break;
				case 3:
					entry.getHighThresholdInfo().setM_triggerValue((String)aValue);
					fireTableCellUpdated(row, column);
					break;
				case 4:
					entry.getHighThresholdInfo().setM_isMonitor((Boolean)aValue);
					fireTableCellUpdated(row, column);
					break;
				case 5:
					entry.getHighThresholdInfo().setM_AlarmLevel((String) aValue);
					fireTableCellUpdated(row, column);
					break;
				case 6:
					entry.getLowThresholdInfo().setM_triggerValue((String) aValue);
					fireTableCellUpdated(row, column);
					break;
				case 7:
					entry.getLowThresholdInfo().setM_isMonitor((Boolean)aValue);
					fireTableCellUpdated(row, column);
					break;
				case 8:
					entry.getLowThresholdInfo().setM_AlarmLevel((String) aValue);
					fireTableCellUpdated(row, column);
					break;
				default:
					throw new InternalError();
			}
		}
	}

	public void removeAll()
	{
		if (null != listIndicator)
		{
			listIndicator.clear();
		}
		// Fired even when there is no list, so listeners always refresh.
		fireTableDataChanged();
	}

	public void setData(List<TemplateIndicatorInfo> listIndicator)
	{
		// The list is kept by reference, so later changes to it show up in the table once an event
		// is fired.
		this.listIndicator = listIndicator;
		fireTableDataChanged();
	}

	public List<TemplateIndicatorInfo> getIndicatorList()
	{
		return listIndicator;
	}
	/**
	 * Only stored and returned; this model never reads it.
	 */
	public IntArrayList getThresholdTypeList() {
        return thresholdTypeList;
    }

    public void setThresholdTypeList(IntArrayList thresholdTypeList) {
        this.thresholdTypeList = thresholdTypeList;
    }
}

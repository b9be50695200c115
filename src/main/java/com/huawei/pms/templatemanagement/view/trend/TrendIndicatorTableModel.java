/*
 * A Swing table model that shows a list of CommonIndicatorConfiguration entries as nine columns: a
 * trend flag, two read-only text columns, and, for threshold entries 0 and 1 of each row, a
 * trigger value, a monitor flag and an alarm level. getValueAt and setValueAt map columns straight
 * onto the objects in the list passed to setData, so edits change those objects in place and fire
 * a single-cell update. isCellEditable gates editing by two model-wide flags and by each row's own
 * flags. trendSelectAndEnable takes a TableModelEvent and, by its column, counts flags across all
 * rows to keep the select-all check boxes of a TrendTabPanel in step with the rows.
 */
package com.huawei.pms.templatemanagement.view.trend;

import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.util.List;

import javax.swing.event.TableModelEvent;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;

public class TrendIndicatorTableModel extends SortableTableModel
{
	private static final long					serialVersionUID	= 3481224372400796317L;

	/**
	 * Set by setCellEditableFalse; no method here resets it, so once set, editing stays off for
	 * this model's lifetime.
	 */
	private boolean								m_bCellEditableFalse	= false;

	/**
	 * Checked first in isCellEditable; while true, no cell is editable whatever the row flags say.
	 */
	private boolean								m_isView				= false;

	private IntArrayList			thresholdTypeList;

	private boolean								m_bManualEdit		= false;
	/**
	 * Backing list, held by reference and not copied, so setValueAt changes the caller's objects
	 * and removeAll empties the caller's list; null means zero rows.
	 */
	private List<CommonIndicatorConfiguration>	listIndicator;

	/**
	 * constructor for table model with column names and number of rows
	 * 
	 * @param aColumns
	 * @param rows
	 */
	public TrendIndicatorTableModel(String[] aColumns, int rows)
	{
		super(aColumns, rows);
	}

	/**
	 * returns true if the cell is editable
	 * 
	 * @param iRow
	 * @param col
	 * @return boolean
	 */
	@Override
	public boolean isCellEditable(int iRow, int col)
	{
		// Both model-wide flags are checked before any column rule, so either one switches off
		// editing for every cell.
		if (m_isView)
		{
			return false;
		}
		if (m_bCellEditableFalse)
		{
			return false;
		}
		// Columns 1 and 2 hold descriptive text; they are never editable, and setValueAt throws
		// InternalError for them.
		if(col == 1 || col == 2 ){
			return false;
		}
		else if (col == 4 || col == 7)
		{
			// A monitor flag (column 4 or 7) is editable only while the row's trend flag in column
			// 0 is true; unboxing throws NullPointerException if the row's entry is null.
			return (boolean) this.getValueAt(iRow, 0);
		}
		else if(col == 3 || col == 6 ){
			return (boolean) this.getValueAt(iRow,0);
		}
		else if (col == 5)
		{
			// An alarm level needs both its monitor flag and the trend flag, e.g. trend on with
			// high monitor off gives false for column 5.
			return (boolean) this.getValueAt(iRow, 4) && (boolean) this.getValueAt(iRow, 0);
		}
		else if (col == 8)
		{
			return (boolean) this.getValueAt(iRow, 7) && (boolean) this.getValueAt(iRow, 0);
		}
		else
		{
			// Column 0, and any index past 8, fall through to editable.
			return true;
		}
	}

	/**
	 * makes all cells non-editable
	 * 
	 * @return void
	 */
	public void setCellEditableFalse()
	{
		m_bCellEditableFalse = true;
	}

	/**
	 * sets the class flag True, if view
	 * 
	 * @param aIsView
	 * @return void
	 */
	public void setIsView(boolean aIsView)
	{
		this.m_isView = aIsView;
	}

	/**
	 * Turns off high and low monitoring for rows whose trend is not selected
	 * 
	 * @param panel
	 * @return void
	 */
	public void clearRaiseAlarmValuesWhenDeselected(TrendTabPanel panel)
	{
		DebugTracer.trace(1, this.getClass().getName(),
				"clearTriggerValuesWhenDeselected", "Enter clearTriggerValuesWhenDeselected");
		// For each row whose trend flag is off, the monitor flag of both threshold entries is set
		// to false on the configuration object; no table event is fired here.
		for (int i = 0; i < getRowCount(); i++)
		{

			boolean isTrendSelected = ((Boolean) getValueAt(i, 0)).booleanValue();
			if (!isTrendSelected)
			{
				clearHighValues(i);
				clearLowValues(i);
			}
		}
		DebugTracer.trace(1, this.getClass().getName(),
				"clearTriggerValuesWhenDeselected", "Exit clearTriggerValuesWhenDeselected");
	}

	/**
	 * Select and enable necessary check boxes based on the selection
	 * 
	 * @param e
	 * @param panel
	 * @return void
	 */
	public void trendSelectAndEnable(TableModelEvent e, TrendTabPanel panel)
	{
		DebugTracer.trace(1, this.getClass().getName(), "trendSelectAndEnable",
				"Enter trendSelectAndEnable");
		// Only columns 0, 4 and 7 are handled; an event for all columns
		// (TableModelEvent.ALL_COLUMNS, -1), such as one from fireTableDataChanged, does nothing.
		if (e.getColumn() == 0)
		{
			setStatusForTrend(e, panel);
		}
		else if (e.getColumn() == 4)
		{
			setSelectStatusForHighMonitor(e, panel);
		}
		else if (e.getColumn() == 7)
		{
			setSelectStatusForLowMonitor(e, panel);
		}

	}

	/**
	 * @param e
	 * @param panel
	 */
	private void setStatusForTrend(TableModelEvent e, TrendTabPanel panel)
	{
		// Only the event's first row decides enabling, then all rows are counted for the trend,
		// high and low flags.
		int totalIndicatorsCount = this.getRowCount();
		int checkedIndicatorsCount = 0;
		int highselectedCount = 0;
		int lowselectedCount = 0;

		boolean isTrendSelected_ = ((Boolean) getValueAt(e.getFirstRow(), 0)).booleanValue();

		setTrendStatusLowHigh(panel, isTrendSelected_);

		for (int i = 0; i < totalIndicatorsCount; i++)
		{
			boolean isTrendSelected = ((Boolean) getValueAt(i, 0)).booleanValue();
			if(isTrendSelected)
				checkedIndicatorsCount++;
			
			boolean isHighSelected = ((Boolean) getValueAt(i, 4)).booleanValue();
			if(isHighSelected)
				highselectedCount++;
			
			boolean isLowSelected = ((Boolean) getValueAt(i, 7)).booleanValue();
			if(isLowSelected) 
				lowselectedCount++;
		}

		// With an empty table, 0 == 0 checks the trend select-all here and the high and low ones
		// below, but the zero-count block at the end unchecks them again.
		if (checkedIndicatorsCount == totalIndicatorsCount)
		{
			panel.getSelectAllTrend().setSelected(true);
			panel.setSelectAllSelect(true);
		}
		
		// The high select-all is checked only if every row has high monitoring on; e.g. 5 rows
		// with 3 trend and 3 high leaves it unchanged, while 3 trend and 2 high unchecks it.
		if(checkedIndicatorsCount == highselectedCount){
			if(totalIndicatorsCount == highselectedCount){
				panel.getSelectAllHighTCACheck().setSelected(true);
				panel.setSelectHighSelect(true);
			}
		}else {
			panel.getSelectAllHighTCACheck().setSelected(false);
			panel.setSelectHighSelect(false);
		}
		
		if(checkedIndicatorsCount == lowselectedCount){
			if(totalIndicatorsCount == lowselectedCount) {
				panel.getSelectAllLowTCACheck().setSelected(true);
				panel.setSelectLowSelect(true);
			}
		}else {
				panel.getSelectAllLowTCACheck().setSelected(false);
				panel.setSelectLowSelect(false);
		}
		
		// With no trend rows, all three select-all boxes are unchecked, and the high and low ones
		// are disabled, both on the component and through the panel's setters.
		if (0 == checkedIndicatorsCount)
		{
			panel.getSelectAllTrend().setSelected(false);
			panel.getSelectAllHighTCACheck().setSelected(false);
			panel.getSelectAllLowTCACheck().setSelected(false);
			panel.getSelectAllHighTCACheck().setEnabled(false);
			panel.getSelectAllLowTCACheck().setEnabled(false);
			panel.setSelectHighEnable(false);
			panel.setSelectLowEnable(false);
		}
	}

	/**
	 * @param panel
	 * @param isTrendSelected_
	 */
	private void setTrendStatusLowHigh(TrendTabPanel panel, boolean isTrendSelected_)
	{
		// Turning on a row's trend enables both threshold select-all boxes; turning one off clears
		// the select-all states only if the trend select-all was checked, since at least one row
		// is now off.
		if (isTrendSelected_)
		{
			panel.setSelectHighEnable(true);
			panel.getSelectAllHighTCACheck().setEnabled(true);
			panel.setSelectLowEnable(true);
			panel.getSelectAllLowTCACheck().setEnabled(true);
		}
		else
		{
			if (panel.getSelectAllTrend().isSelected())
			{
				panel.getSelectAllTrend().setSelected(false);
				panel.getSelectAllHighTCACheck().setSelected(false);
				panel.getSelectAllLowTCACheck().setSelected(false);
				panel.setSelectHighSelect(false);
				panel.setSelectAllSelect(false);
				panel.setSelectLowSelect(false);
			}
		}
	}

	/**
	 * @param e
	 * @param panel
	 */
	private void setSelectStatusForHighMonitor(TableModelEvent e, TrendTabPanel panel)
	{
		int totalIndicatorsCount;
		int checkedHighTrendCount;
		// Turning a row's high flag on enables the high select-all if it was disabled; turning it
		// off unchecks it. The recount below can only check the box, never uncheck it.
		boolean isHighMonitorTrendSelected = ((Boolean) getValueAt(e.getFirstRow(), 4)).booleanValue();
		if (isHighMonitorTrendSelected)
		{
			if (panel.getSelectAllHighTCACheck().isEnabled() == false)
			{
				panel.setSelectHighEnable(true);
				panel.getSelectAllHighTCACheck().setEnabled(true);
			}
		}
		else
		{
			if (panel.getSelectAllHighTCACheck().isSelected())
			{
				panel.setSelectHighSelect(false);
				panel.getSelectAllHighTCACheck().setSelected(false);
			}
		}

		totalIndicatorsCount = this.getRowCount();
		checkedHighTrendCount = 0;
		for (int i = 0; i < totalIndicatorsCount; i++)
		{
			boolean isHighTrendSelected = ((Boolean) getValueAt(i, 4)).booleanValue();
			if (isHighTrendSelected)
				checkedHighTrendCount++;
		}
		if (checkedHighTrendCount == totalIndicatorsCount)
		{
			panel.setSelectHighSelect(true);
			panel.getSelectAllHighTCACheck().setSelected(true);
		}
	}

	/**
	 * @param e
	 * @param panel
	 */
	private void setSelectStatusForLowMonitor(TableModelEvent e, TrendTabPanel panel)
	{
		int totalIndicatorsCount;
		int checkedLowTrendCount;
		// Same as the high-monitor handling, applied to column 7 and threshold entry 1.
		boolean isLowMonitorTrendSelected = ((Boolean) getValueAt(e.getFirstRow(), 7)).booleanValue();
		if (isLowMonitorTrendSelected)
		{
			if (panel.getSelectAllLowTCACheck().isEnabled() == false)
			{
				panel.setSelectLowEnable(true);
				panel.getSelectAllLowTCACheck().setEnabled(true);
			}
		}
		else
		{
			if (panel.getSelectAllLowTCACheck().isSelected())
			{
				panel.setSelectLowSelect(false);
				panel.getSelectAllLowTCACheck().setSelected(false);
			}
		}

		totalIndicatorsCount = this.getRowCount();
		checkedLowTrendCount = 0;
		for (int i = 0; i < totalIndicatorsCount; i++)
		{
			boolean isLowTrendSelected = ((Boolean) getValueAt(i, 7)).booleanValue();
			if (isLowTrendSelected)
				checkedLowTrendCount++;
		}
		if (checkedLowTrendCount == totalIndicatorsCount)
		{
			panel.setSelectLowSelect(true);
			panel.getSelectAllLowTCACheck().setSelected(true);
		}
	}

	/**
	 * Turns off high monitoring for the given row
	 * 
	 * @param row
	 * @return void
	 */
	private void clearHighValues(int row)
	{
		CommonIndicatorConfiguration indiInfo = getIndicatorList().get(row);
		// getValueAt returns null here only when the row's entry is null, so this check skips the
		// call that would fail on a null indiInfo.
		if (null != getValueAt(row, 4))
		{
			indiInfo.getTrendThresholdValues()[0].setMonitor(false);
		}
	}

	/**
	 * Turns off low monitoring for the given row
	 * 
	 * @param row
	 * @return void
	 */
	private void clearLowValues(int row)
	{
		CommonIndicatorConfiguration indiInfo = getIndicatorList().get(row);
		// Same guard as in clearHighValues, on column 7 and threshold entry 1.
		if (null != getValueAt(row, 7))
		{
			indiInfo.getTrendThresholdValues()[1].setMonitor(false);
		}
	}

	/**
	 * Returns whether the table model is being edited manually
	 * 
	 * @return
	 */
	public boolean isManualEdit()
	{
		return m_bManualEdit;
	}

	/**
	 * Sets whether the table model is being edited manually
	 * 
	 * @param manualEdit
	 */
	public void setManualEdit(boolean manualEdit)
	{
		this.m_bManualEdit = manualEdit;
	}

	/**
	 * returns number of rows
	 * 
	 * @return int
	 */
	@Override
	public int getRowCount()
	{
		// Before setData, or after it with null, there are zero rows, so every row loop in this
		// class does nothing.
		int size = 0;
		if (null != listIndicator)
		{
			size = listIndicator.size();
		}
		return size;
	}

	// returns the value at the (rowIndex,columnIndex) location
	/**
	 * @return Object
	 * @throws InternalError
	 *             if column index is invalid
	 */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex)
	{
		if (null == listIndicator)
		{
			DebugTracer.trace("listIndicator is null");
			// A plain Object is returned rather than null when no list is set; row loops don't
			// reach this because getRowCount is then 0.
			return new Object();
		}
		CommonIndicatorConfiguration entry = listIndicator.get(rowIndex);
		Object oObj = null;
		// A null list entry yields null for every column, with no exception even for an invalid
		// column.
		if (null != entry)
		{
			// Columns 3 to 5 read threshold entry 0 and columns 6 to 8 read entry 1; columns 0, 4
			// and 7 return boxed Booleans, which the selection handlers cast.
			switch (columnIndex)
			{
				case 0:
					oObj = entry.isTrendMonitor();
					break;
				case 1:
					oObj = entry.getIndiInfo().toString();
					break;
				case 2:
					oObj = entry.getIndiInfo().getIndiGrpName();
					break;
				case 3:
					oObj = entry.getTrendThresholdValues()[0].getTriggerValue();
					break;
				case 4:
					oObj = entry.getTrendThresholdValues()[0].isMonitor();
					break;
				case 5:
					oObj = entry.getTrendThresholdValues()[0].getAlarmLevel();
					break;

				case 6:
					oObj = entry.getTrendThresholdValues()[1].getTriggerValue();
					break;
				case 7:
					oObj = entry.getTrendThresholdValues()[1].isMonitor();
					break;
				case 8:
					oObj = entry.getTrendThresholdValues()[1].getAlarmLevel();
					break;

				default:
					// Any column below 0 or above 8 on a non-null entry throws InternalError.
					throw new InternalError();

			}
		}
		return oObj;
	}

	/**
	 * Sets the value at the (row,column) location
	 * 
	 * @throws InternalError
	 *             if column is not editable
	 */
	@Override
	public void setValueAt(Object aValue, int row, int column)
	{
		if (null == listIndicator)
		{
			DebugTracer.trace("listIndicator is null");
			return;
		}
		CommonIndicatorConfiguration entry = listIndicator.get(row);
		if (null != entry)
		{
			// The value must match the column: Boolean for 0, 4 and 7, String for 3, 5, 6 and 8,
			// or the cast throws ClassCastException.
			switch (column)
			{
				case 0:
					entry.setTrendMonitor((Boolean) aValue);
					fireTableCellUpdated(row, column);
					break;
				case 3:
					entry.getTrendThresholdValues()[0].setTriggerValue((String) aValue);
					fireTableCellUpdated(row, column);
					break;
				case 4:
					entry.getTrendThresholdValues()[0].setMonitor((Boolean) aValue);
					fireTableCellUpdated(row, column);
					break;
				case 5:
					entry.getTrendThresholdValues()[0].setAlarmLevel((String) aValue);
					fireTableCellUpdated(row, column);
					break;

				case 6:
					entry.getTrendThresholdValues()[1].setTriggerValue((String) aValue);
					fireTableCellUpdated(row, column);
					break;
				case 7:
					entry.getTrendThresholdValues()[1].setMonitor((Boolean) aValue);
					fireTableCellUpdated(row, column);
					break;
				case 8:
					entry.getTrendThresholdValues()[1].setAlarmLevel((String) aValue);
					fireTableCellUpdated(row, column);
					break;

				default:
					throw new InternalError();
			}
		}

	}

	/**
	 * Deletes all the elements from the table
	 * 
	 * @return void
	 */
	public void removeAll()
	{
		if (null != listIndicator)
		{
			// Clears the shared list itself; a data-changed event is fired even when no list is
			// set.
			listIndicator.clear();
		}
		this.fireTableDataChanged();
	}

	/**
	 * Sets the list of table data
	 * 
	 * @return void
	 */
	public void setData(List<CommonIndicatorConfiguration> listIndicator)
	{
		this.listIndicator = listIndicator;
		// A full data-changed event makes views ask again for the row count and every cell.
		this.fireTableDataChanged();
	}

	/* Returns list of indicators */
	public List<CommonIndicatorConfiguration> getIndicatorList()
	{
		return this.listIndicator;
	}

	public IntArrayList getThresholdTypeList() {
        return thresholdTypeList;
    }

    public void setThresholdTypeList(IntArrayList thresholdTypeList) {
        this.thresholdTypeList = thresholdTypeList;
    }

}

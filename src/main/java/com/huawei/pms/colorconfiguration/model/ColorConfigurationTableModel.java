/*
 * Backs a three-row color configuration table in which each row holds a color and a low/high value
 * band. getValueAt returns the row object itself for column 0 and its low and high values for
 * columns 1 and 2. setValueAt asks before reusing a color held by another row, pins the first
 * row's low to 0 and the third row's high to 100, and accepts a new high for rows 0 and 1 only if
 * it lies above that row's low and below the next row's high. An accepted high is then copied into
 * the next row's low. Edits that change a stored value tell the owning dialog through
 * setTableDataModified, and nullify clears that dialog reference.
 */
package com.huawei.pms.colorconfiguration.model;

import com.huawei.pms.colorconfiguration.view.ColorConfigurationSelectionDlg;
import com.huawei.pmsutility.colorconfiguration.model.ColorConfigurationRowModel;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

public class ColorConfigurationTableModel extends SortableTableModel
{
	private static final long			serialVersionUID	= 275949681675235600L;
	
	/**
	 * Column indices shared by getValueAt, setValueAt, isCellEditable and the helpers.
	 */
	private static final int	COLOR_VALUE		= 0;
	
	private static final int	LOW_VALUE		= 1;
	
	private static final int	HIGH_VALUE		= 2;
	
	/**
	 * Dialog that receives the table-modified flag; set by the constructor and cleared by nullify.
	 */
	private ColorConfigurationSelectionDlg	colorCfgDlg	= null;
	
	public ColorConfigurationTableModel(String[] aColumns,
			ColorConfigurationSelectionDlg colorCfgDlg)
	{
		// The table starts with no rows; rows are added to dataVector from outside this class.
		super(aColumns, 0);
		this.colorCfgDlg = colorCfgDlg;
	}
	
	public Object getValueAt(int iRowIndex, int iColumnIndex)
	{
		final int iRowCount = this.dataVector.size();
		
		// A row index at or past the row count returns null instead of throwing.
		if ((0 < iRowCount) && (iRowIndex < iRowCount))
		{
			ColorConfigurationRowModel colorConfigRowInfo = null;
			final Object aInstanceObj = this.dataVector.get(iRowIndex);
			
			if (null == aInstanceObj)
			{
				return null;
			}
			
			if (aInstanceObj instanceof ColorConfigurationRowModel)
			{
				colorConfigRowInfo = (ColorConfigurationRowModel) aInstanceObj;
				
				switch (iColumnIndex)
				{
					case COLOR_VALUE:
						// Returns the whole row model, not just the color, so the color editor can
						// read its selected color.
						return colorConfigRowInfo;
					case LOW_VALUE:
						return colorConfigRowInfo.getLowValue();
					case HIGH_VALUE:
						return colorConfigRowInfo.getHighValue();
					default:
						return "";
				}
			}
			return null;
		}
		return null;
	}
	
	public void setValueAt(Object aValue, int iRowIndex, int iColumnIndex)
	{
		ColorConfigurationRowModel colorConfigRowInfo = null;
		final Object aInstanceObj = this.dataVector.get(iRowIndex);
		
		if (aInstanceObj instanceof ColorConfigurationRowModel)
		{
			colorConfigRowInfo = (ColorConfigurationRowModel) aInstanceObj;
			
			switch (iColumnIndex)
			{
				case COLOR_VALUE :
					// Any answer other than option 0 in the confirm dialog cancels the edit and
					// leaves the old color in place.
					if (isColorExist(aValue, iRowIndex))
					{
						int option = CommonUtility.showConfirmMsgDlg(FrameworkUtilities.getMainFrame(), 
								PerfResourceMgr.getInstance().getResString("SELECTED_COLOR_IS_IN_USE"));
						if (0 != option)
						{
							return;
						}
					}
					// The modified flag is set only when the new color differs from the row's
					// current color.
					if(!isSameColorSelected(aValue, iRowIndex))
					{
						setTableDataModified(true);
					}
					colorConfigRowInfo.setSelectedColor((Color) aValue);
					fireTableCellUpdated(iRowIndex, iColumnIndex);
					break;
				case LOW_VALUE :
					// the first row always starts at zero
					if(iRowIndex == 0)
					{
						// The entered value is ignored for row 0.
						colorConfigRowInfo.setLowValue(0);
					}
					else
					{
						colorConfigRowInfo.setLowValue((Integer)aValue);
					}
					fireTableDataChanged();
					break;
				case HIGH_VALUE :
					if (null == aValue)
					{
						CommonUtility.showErrorMsgDlg(PerfResourceMgr
								.getInstance().getResString(
										"VALUES_CANNOT_BE_BLANK"),
								JOptionPane.DEFAULT_OPTION);
						// Re-enters this method for the same cell with the row's current high value, so
						// the cell keeps it.
						this.setValueAt(colorConfigRowInfo.getHighValue(), iRowIndex, 2);
						return;
					}
					// The third row's high is always fixed at 100, whatever was entered.
					if(iRowIndex == 2)
					{
						colorConfigRowInfo.setHighValue(100);
					}
				    else if(iRowIndex == 0 || iRowIndex == 1)
					{
						boolean isHighValue = false;
						try
						{
							// validate returns true when the value is rejected. Example: row 0 has
							// low 0 and row 1 has high 60, so entering 60 is rejected (60 <= 60)
							// and entering 30 is accepted. A parse failure is traced and the edit
							// is silently dropped.
							isHighValue = validate(aValue, iRowIndex);
						}
						catch (Exception e)
						{
							DebugTracer.trace(e);
							return;
						}
						if(isHighValue)
						{
							CommonUtility.showErrorMsgDlg(PerfResourceMgr
									.getInstance().getResString(
											"ENTER_MORETHAN_NEXT_HIGHVALUE"),
									JOptionPane.DEFAULT_OPTION);
							this.setValueAt(colorConfigRowInfo.getHighValue(), iRowIndex, 2);
							return;
						}
						colorConfigRowInfo.setHighValue((Integer)aValue);
						// Keeps the bands contiguous: the next row's low becomes this row's new
						// high, so entering 30 in row 0 sets row 1's low to 30.
						updateLowValue(aValue,iRowIndex+1);
						
					}
					else
					{
						colorConfigRowInfo.setHighValue((Integer)aValue);
					}
					// Both events are fired because the neighbouring row's low may have changed as
					// well.
					fireTableCellUpdated(iRowIndex, iColumnIndex);
					fireTableDataChanged();
					break;
			}
		}
	}
	
	/**
	 * Checks whether the given color is already used by another row.
	 * @param aValue
	 * @param iRowIndex
	 * @return boolean
	 */
	private boolean isColorExist(Object aValue, int iRowIndex)
	{
		Color selectedColor = (Color) aValue;
		List<Color> colorList = new ArrayList<Color>(0);
		// Assumes the table holds at least three rows; a missing row makes getValueAt return null.
		for (int i = 0; i < 3; i++)
		{
			if (i != iRowIndex)
			{
				ColorConfigurationRowModel rowInfo = (ColorConfigurationRowModel)getValueAt(i, COLOR_VALUE);
				Color colorValue = rowInfo.getSelectedColor();
				colorList.add(colorValue);
			}
		}
		if (colorList.contains(selectedColor))
		{
			return true;
		}
		return false;
	}

	/**
	 * This method is used to check the same color selection
	 * @param Object
	 * @param int
	 * @return boolean
	 */
	private boolean isSameColorSelected(Object aValue, int iRowIndex)
	{
		Color prevSelectedColor = ((ColorConfigurationRowModel) getValueAt(
				iRowIndex, COLOR_VALUE)).getSelectedColor();
		Color selectedColor = (Color) aValue;
		// Color.equals compares the packed RGBA value, so two equal colors from different
		// instances still match.
		return selectedColor.equals(prevSelectedColor);
	}
	
	
	/**
	 * This method is used to validate high values
	 * 
	 * 
	 * @param Object
	 * @param int
	 * @throws Exception
	 */
	private boolean validate(Object aValue, int iRowIndex) throws Exception 
	{
		// A null or empty value passes here; setValueAt has already rejected null before calling
		// this method.
		if (null != aValue && !aValue.toString().equals("")) 
		{
			String nextRowHighValue = null;
			String newValue = null;
			String lowValue = null;
			nextRowHighValue = getValueAt(iRowIndex + 1, HIGH_VALUE).toString();
			newValue = aValue.toString();
			lowValue = getValueAt(iRowIndex, LOW_VALUE).toString();
			// Values are compared as doubles parsed from their string form, so a non-numeric value
			// throws NumberFormatException to the caller.
			if (Double.parseDouble(nextRowHighValue) <= Double.parseDouble(newValue) || Double.parseDouble(newValue) <= Double.parseDouble(lowValue))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * This method is set low value of a particular row.
	 * @param aValue
	 * @param iRowIndex
	 */
	private void updateLowValue(Object aValue, int iRowIndex)
	{
		ColorConfigurationRowModel colorConfigRowInfo = null;
		String oldLowValue = getValueAt(iRowIndex, LOW_VALUE).toString();
		// Compares the values as text, so the flag is set whenever the string forms differ.
		if (!aValue.toString().equals(oldLowValue)) 
		{
			setTableDataModified(true);
		}
		final Object aInstanceObj = this.dataVector.get(iRowIndex);
		if(aInstanceObj instanceof ColorConfigurationRowModel)
		{
			colorConfigRowInfo = (ColorConfigurationRowModel)aInstanceObj;
			colorConfigRowInfo.setLowValue((Integer)aValue);
		}
	}
	
	/*
	 * (non-Javadoc) @see javax.swing.table.AbstractTableModel#isCellEditable(int, int)
	 */
	public boolean isCellEditable(int irow, int iCol)
	{
		// The low column is never editable, because each low is derived from the previous row's
		// high.
		if ((irow == 1 || irow == 0) && iCol == HIGH_VALUE)
			return true;
		// Otherwise only the color column can be edited
		return iCol == COLOR_VALUE;
	}
	
	private void setTableDataModified(boolean modified) 
	{
		colorCfgDlg.setTableDataModified(modified);
	}
		
	public void nullify()
	{
		colorCfgDlg = null;
	}
}

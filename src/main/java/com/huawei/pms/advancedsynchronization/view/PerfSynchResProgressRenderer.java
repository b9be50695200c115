package com.huawei.pms.advancedsynchronization.view;

import java.awt.Component;

import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/************************************************************************************
 * <p>
 * Purpose:This class will represent the renderer for the Advanced Synch Table Progress Column of 
 *  Advanced Res Synch Dialog
 * 
 */
class PerfSynchResProgressRenderer extends JProgressBar implements TableCellRenderer {

	/**
	 * unique id associated with serialization class
	 */
	private static final long serialVersionUID = -2575824166672977265L;

	/**
	 * Construtor 
	 */
	public PerfSynchResProgressRenderer() {
		super();
		setMaximum(100);
		setMinimum(0);
		setValue(0);
		setStringPainted(true);
		setName("synchTablecolProgress");
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
		// A single renderer instance serves every cell. A null, non-Integer or negative value
		// is painted as 0.
		setValue(0);
		if (null == value)
		{
			return this;
		}
		if(!(value instanceof Integer))
		{
			return this;		
		}
		
		int iProgressValue = (Integer)value;

		if (0 <= iProgressValue)
		{
			// JProgressBar clamps values above the maximum of 100, so for example 150 is shown as
			// 100%.
			setValue(iProgressValue);
		}
		
		return this;
    }
}

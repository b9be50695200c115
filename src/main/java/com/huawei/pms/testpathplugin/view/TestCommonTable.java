/*
 * Builds an ExtendedTable with preset behaviour. It sets a one-click header sort, a row height of
 * 21, auto-select, and no cell tooltips. Header reordering is disabled, and a header tooltip shows
 * the name of the column under the pointer through MouseAdatpterListener.
 */
package com.huawei.pms.testpathplugin.view;

import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JTable;

public class TestCommonTable extends ExtendedTable
{
	private static final long serialVersionUID = 5369874821868834790L;

	/**
	 * Passed to setSortableClickCount, so a single header click sorts.
	 */
	private int clickCount = 1;

	public TestCommonTable(SortableTableModel sortableTableModel)
	{
		super(sortableTableModel);
		tableStyle();
		setHeaderToolTipTxt();

		// set header reordering false
		getTableHeader().setReorderingAllowed(false);
	}

	/**
	 * Final, so subclasses cannot override it while the constructor calls it.
	 */
	public final void setHeaderToolTipTxt()
	{
		getTableHeader().addMouseMotionListener(new MouseAdatpterListener(this));
	}

	/**
	 * Table style
	 * 
	 */
	private void tableStyle()
	{

		// set header sort click count
		setSortableClickCount(clickCount);

		// set row height
		setRowHeight(21);

		// set tool tip
		setEnableToolTip(false);

		// set auto select
		setAutoSelect(true);

	}

	/**
	 * Sets the header tooltip to the name of the column under the pointer and skips the -1 index
	 * returned past the last column.
	 */
	public static class MouseAdatpterListener extends MouseMotionAdapter
	{
		private JTable aTable;

		@Override
		public void mouseMoved(MouseEvent ex)
		{
			int oColNum = aTable.getColumnModel().getColumnIndexAtX(ex.getX());
			if (oColNum > -1)
			{
				aTable.getTableHeader().setToolTipText(aTable.getColumnName(oColNum));
			}
		}

		public MouseAdatpterListener(JTable aTable)
		{
			super();
			this.aTable = aTable;
		}

	}
}

/*
 * Sorts a table's rows when its header is clicked; only mouseClicked does any work. A click is
 * ignored while the header cursor is a column-resize cursor or lies outside any column. Otherwise
 * the view column is mapped to its model index, the sort direction is read from that column's
 * SortButtonRenderer, and the DefaultTableModel's data vector is sorted in place with a
 * TableComparator. The model then fires a change and the table, renderer and header repaint. The
 * header renderer must be a SortButtonRenderer and the model a DefaultTableModel, or the casts
 * fail.
 */
package com.huawei.pms.testpathplugin.view;

import com.huawei.pmsutility.common.components.TableComparator;
import com.swimap.iview.templates.extendedtable.SortButtonRenderer;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class TableHeaderMouseListner implements MouseListener
{
	/**
	 * Set by the constructor and used for every click.
	 */
	private JTable aTable;

	public void mouseClicked(MouseEvent e)
	{
		tableHeaderMousePressed(e, aTable);
	}

	public void mouseEntered(MouseEvent e)
	{

	}

	public void mouseExited(MouseEvent e)
	{

	}

	public void mousePressed(MouseEvent e)
	{

	}

	public void mouseReleased(MouseEvent e)
	{

	}

	private void tableHeaderMousePressed(MouseEvent oEvent, JTable oTable)
	{
		/*
		 * if mouse cursor is on the boundary of two headers. Do not do sort
		 * action.
		 */
		if ((oTable.getTableHeader().getCursor().getType() == Cursor.W_RESIZE_CURSOR)
		    || (oTable.getTableHeader().getCursor().getType() == Cursor.E_RESIZE_CURSOR))
		{
			return;
		}

		int iActualCol = oTable.getTableHeader().columnAtPoint(oEvent.getPoint());
		if (iActualCol < 0)
		{
			return;
		}

		TableCellRenderer oHeadRender = oTable.getColumnModel().getColumn(iActualCol)
		    .getHeaderRenderer();

		// Get the modelIndex for the sorting logic
		int iCol = oTable.convertColumnIndexToModel(iActualCol);

		SortButtonRenderer oSortRenderer = (SortButtonRenderer)oHeadRender;
		// True only when the renderer reports state 1 for this model column; the flag is passed to
		// the comparator.
		boolean bSortState = (oSortRenderer.getState(iCol) == 1);

		@SuppressWarnings("unchecked")
		TableComparator oComparator = new TableComparator(bSortState, iCol, true);
		@SuppressWarnings("unchecked")
		Vector oTableData = ((DefaultTableModel)oTable.getModel()).getDataVector();
		// The data vector is reordered in place, so the change event below is needed for the view
		// to redraw the new order.
		Collections.sort(oTableData, oComparator);

		((DefaultTableModel)oTable.getModel()).fireTableDataChanged();

		// Tells the renderer which column is sorted so that its header is drawn accordingly.
		oSortRenderer.setSelectedColumn(iCol);
		oTable.repaint();
		oSortRenderer.repaint();
		oTable.getTableHeader().repaint();
	}

	/**
	 * Constructor for TableHeaderMouseListner.
	 */
	public TableHeaderMouseListner(JTable docTable)
	{
		super();
		this.aTable = docTable;
	}

}

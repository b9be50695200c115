package com.huawei.pms.slipview.tablecustom;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * Attaches a CustomizeListener to a table's header mouse events and column model changes. Call
 * release when the table is discarded.
 */
public class TableCustomizer {

	private CustomizeListener listener = null;
	private JTable table = null;

	
	/**
	 * 
	 * Creates a customizer for the table of a slip table panel with the given columns
	 * 
	 * @param table SvTablePanel
	 * @param col List<BasicTableColumn>
	 * @param resTypeId int
	 * @param tblType int
	 */
	public TableCustomizer(SvTablePanel table, List<BasicTableColumn> col, int resTypeId, int tblType) {
		this.table = table.getTable();
		listener = new CustomizeListener(this.table, col, resTypeId, tblType);
		// Remove-then-add leaves exactly one registration of this listener on the header and on
		// the column model.
		this.table.getTableHeader().removeMouseListener(listener);
		this.table.getTableHeader().addMouseListener(listener);
		this.table.getColumnModel().removeColumnModelListener(listener);
		this.table.getColumnModel().addColumnModelListener(listener);
		
	}
	
	
	
	public TableCustomizer(JTable jTable,
			ArrayList<BasicTableColumn> tableColumns, int resouceType, int iTableType) {
		
		table = jTable;
		listener = new CustomizeListener(table, tableColumns, resouceType, iTableType);
		table.getTableHeader().removeMouseListener(listener);
		table.getTableHeader().addMouseListener(listener);
		table.getColumnModel().removeColumnModelListener(listener);
		table.getColumnModel().addColumnModelListener(listener);	
	}



	/**
	 * Creates a customizer whose settings are kept in the given file
	 * 
	 * @param table
	 *            JTable
	 * @param filePath String
	 */
	public TableCustomizer(JTable table, String filePath) {

		this.table = table;
		listener = new CustomizeListener(table, filePath);
		this.table.getTableHeader().removeMouseListener(listener);
		this.table.getTableHeader().addMouseListener(listener);
		this.table.getColumnModel().removeColumnModelListener(listener);
		this.table.getColumnModel().addColumnModelListener(listener);
	}

	/**
	 * Marks the given columns as not customizable.<br>
	 * 
	 * @param tableColumn
	 *            List<TableColumn>
	 */
	public void setNotAllowCustomizedColumns(List<TableColumn> tableColumn) {
		Iterator<TableColumn> i = tableColumn.iterator();
		while (i.hasNext()) {
			TableColumn column = i.next();
			for (ColumnInfo info : listener.getVisiableColumns()) {
				// Compares the String ID with the column's Object identifier. Only identifiers
				// equal to that String match, and unmatched columns are ignored.
				if (info.getOriginalName().equals(column.getIdentifier())) {
					info.setEditable(false);
				}
			}
		}
	}

	/**
	 * Get some column can be move and can be hidden
	 * 
	 * @return List<TableColumn>
	 */
	public List<TableColumn> getCustomizedColumns() {
		// Keeps the listener's column order.
		List<TableColumn> list = new ArrayList<TableColumn>();
		for (ColumnInfo info : listener.getVisiableColumns()) {
			if (info.isEditable()) {
				list.add(info.getTableColumn());
			}
		}
		return list;
	}

	/**
	 * get some visible column.<br>
	 * 
	 * @return List<TableColumn>
	 */
	public List<TableColumn> getVisiableColumns() {
		List<TableColumn> list = new ArrayList<TableColumn>();
		for (ColumnInfo info : listener.getVisiableColumns()) {
			if (info.isVisiable()) {
				list.add(info.getTableColumn());
			}
		}
		return list;
	}

	
	/**
	 * get custom path for the table
	 * 
	 * @return String
	 */
	public String getCustomizeFilePath() {
		return listener.getCustomizeFilePath();
	}

	/**
	 * customize file path
	 * 
	 * @param customizeFilePath
	 *            String
	 */
	public void setCustomizeFilePath(String customizeFilePath) {
		listener.setCustomizeFilePath(customizeFilePath);
	}

	/**
	 * Relase the listener
	 * 
	 * 
	 */
	public void release() {
		// Removes the listener only from the column model the table has now. If the model was
		// replaced, the old one keeps the listener.
		table.getTableHeader().removeMouseListener(listener);
		table.getColumnModel().removeColumnModelListener(listener);
	}
	
	public void updateMoitorSlipTableColumn(List<BasicTableColumn> basicColumnList)
	{
		if(null != listener)
		{
			listener.updateMoitorSlipTableColumn(basicColumnList);
		}
	}

}

/*
 * Bundles a JTable with its list of ColumnInfo entries and either a customization file path or the
 * full server-side BasicTableColumn list. It also carries the resource type ID and table type that
 * are sent when settings are written back. The file constructor leaves originalCol null, and the
 * server constructor leaves filePath null.
 */
package com.huawei.pms.slipview.tablecustom;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;

import java.util.List;

import javax.swing.JTable;

public class TableColumnInfo {
	private String filePath;
	private JTable table;
	private List<ColumnInfo> visiableColumns;
	private List<BasicTableColumn> originalCol;
	/**
	 * Stays -1 until setResTypeId is called. The table type defaults to 0.
	 */
	private int resTypeId = -1;
	private int iTableType = 0;
	
	/**
	 * column info backed by a customization file
	 * 
	 * 
	 * @param filePath String
	 * @param table JTable
	 * @param visiableColumns List<ColumnInfo>
	 */
	public TableColumnInfo(String filePath, JTable table,
			List<ColumnInfo> visiableColumns) {
		this.filePath = filePath;
		this.table = table;
		this.visiableColumns = visiableColumns;
	}
	
	public TableColumnInfo(JTable table, List<ColumnInfo> visiableColumns,
			List<BasicTableColumn> allCol)
	{
		originalCol = allCol;
		this.table = table;
		this.visiableColumns = visiableColumns;
	}
	
	
	public int getTableType() {
		return iTableType;
	}

	public void setTableType(int tableType) {
		this.iTableType = tableType;
	}

	public String getFilePath() {
		return filePath;
	}

	public JTable getTable() {
		return table;
	}

	/**
	 * Returns the stored list itself, so callers that reorder or change it change this object's
	 * state.
	 */
	public List<ColumnInfo> getVisiableColumns() {
		return visiableColumns;
	}
	
	

	public List<BasicTableColumn> getOriginalCol() {
		return originalCol;
	}


	public int getResTypeId() {
		return resTypeId;
	}

	public void setResTypeId(int resTypeId) {
		this.resTypeId = resTypeId;
	}
}

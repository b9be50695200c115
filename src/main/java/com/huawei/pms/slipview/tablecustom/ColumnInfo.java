/*
 * Holds the customization state of one table column: its identifier, display name, width, visible
 * and editable flags, and the Swing TableColumn it describes. Equality and hashing use only the
 * identifier, so two entries for the same column are equal even when their names, widths or flags
 * differ.
 */
package com.huawei.pms.slipview.tablecustom;

import com.swimap.iview.util.DebugTracer;

import javax.swing.table.TableColumn;

public class ColumnInfo {
	private String tableID;

	private String newName;

	private int width;

	/**
	 * Both flags start true and stay true until a setter changes them.
	 */
	private boolean isVisiable = true;

	private boolean isEditable = true;

	private TableColumn tableColumn;

	/**
	 * If the width text is not a number, the exception is traced and width keeps the int default
	 * of 0, so "abc" gives 0.
	 */
	public ColumnInfo(String tableID, String newName, String width, TableColumn column) {
		setOriginalName(tableID);
		setName(newName);
		setTableColumn(column);
		try {
			this.width = Integer.parseInt(width);
		} catch (NumberFormatException ex) {
			DebugTracer.trace(ex);
		}
	}

	public ColumnInfo(String tableID, String newName, int width, TableColumn column) {
		setOriginalName(tableID);
		setName(newName);
		this.width = width;
		setTableColumn(column);
	}

	public String getOriginalName() {
		return tableID;
	}

	/**
	 * Private, so the identifier is fixed once a constructor sets it.
	 */
	private void setOriginalName(String originalName) {
		this.tableID = originalName;
	}

	public String getName() {
		return newName;
	}

	/**
	 * A null name is stored as an empty string, so getName never returns null.
	 */
	public final void setName(String name) {
		if (name == null) {
			this.newName = "";
		} else {
			this.newName = name;
		}
	}

	/**
	 * Hashes only the identifier, which keeps it consistent with equals.
	 */
	public int hashCode() {
		return this.tableID.hashCode();
	}

	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}
		if (!(obj instanceof ColumnInfo)) {
			DebugTracer.trace("This is not a ColumnInfo : " + obj.getClass().getName());
			return false;
		}

		ColumnInfo o = (ColumnInfo) obj;
		return (this.tableID.equals(o.tableID));
	}

	public boolean isVisiable() {
		return isVisiable;
	}

	public void setVisiable(boolean isVisiable) {
		this.isVisiable = isVisiable;
	}

	private void setTableColumn(TableColumn tableColumn) {
		this.tableColumn = tableColumn;
	}

	public boolean isEditable() {
		return isEditable;
	}

	public void setEditable(boolean isEditable) {
		this.isEditable = isEditable;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getWidth() {
		return width;
	}

	public TableColumn getTableColumn() {
		return tableColumn;
	}

}

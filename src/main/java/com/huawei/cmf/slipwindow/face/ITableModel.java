package com.huawei.cmf.slipwindow.face;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;

import java.util.List;

import javax.swing.table.TableModel;

/**
 * Table model that also takes rows in bulk, deletes by an index array, updates by index and holds
 * a converter plus an opaque local object.
 */
public interface ITableModel
		extends
			TableModel {
	/**
	 * get the table row by index.
	 * 
	 * @param index
	 *            current index
	 * @return row data
	 */
	public Object getRow(int index);

	/**
	 * add rows from asn server.
	 * 
	 * @param rows
	 *            list of AsnRowData
	 */
	public void addRows(Object rows);

	/**
	 * delete rows.
	 * 
	 * @param rows
	 *            indexes of deleting rows
	 */
	public void deleteRows(int[] rows);

	/**
	 * update table row by index.
	 * 
	 * @param index
	 *            index
	 * @param data
	 *            updating row data
	 */
	public void updateRow(int index, Object data);

	/**
	 * get all columns of table.
	 * 
	 * @return BasicTableColumn list
	 */
	public List<BasicTableColumn> getColumnInfo();

	/**
	 * Converter used for cell values; may be replaced through setDataConverter.
	 */
	public IDataConverter getDataConverter();

	/**
	 * Opaque per-model object, of the same Object type IDataConverter.setValueAt takes as
	 * localData.
	 */
	public Object getLocalData();

	public void setLocalData(Object object);

	public void setDataConverter(IDataConverter dataConverter);

}

/*
 * Tree model that also describes table columns: column count, names and classes, plus cell values
 * and editability looked up by tree node, not row.
 */
package com.huawei.pms.topoviewmanagement.view.subnetdefaulttmpl.treetable;

import javax.swing.tree.TreeModel;

public interface ITreeTableModel extends TreeModel {
	public int getColCount();

	public String getColName(int col);

	public Class<?> getColClass(int col);

	public Object getValueAt(Object tree, int col);

	public void setValueAt(Object value, Object tree, int col);

	public boolean isCellEditable(Object tree, int col);
}

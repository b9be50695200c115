/*
 * Adapts a tree-table model to a JTable model. Row count and row-to-node lookup come from the
 * JTree's currently visible rows, while columns and cell values come from the ITreeTableModel.
 * Expanding or collapsing fires a full data change, so the table re-reads its row count and cells.
 */
package com.huawei.pms.topoviewmanagement.view.subnetdefaulttmpl.treetable;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.TreePath;

public class TreeTableModelAdapter extends AbstractTableModel {
	private static final long serialVersionUID = -8921521676967331897L;
	JTree perfTree;
	transient ITreeTableModel treeTableModel;

	public TreeTableModelAdapter(ITreeTableModel treeTableModel, JTree perfTree) {
		this.perfTree = perfTree;
		this.treeTableModel = treeTableModel;

		// Row count changes with each expansion or collapse, so the whole table is refreshed
		// rather than single rows.
		perfTree.addTreeExpansionListener(new TreeExpansionListener() {
			public void treeCollapsed(TreeExpansionEvent event) {
				TreeTableModelAdapter.this.fireTableDataChanged();
			}

			public void treeExpanded(TreeExpansionEvent event) {
				TreeTableModelAdapter.this.fireTableDataChanged();
			}
		});
	}

	public int getColumnCount() {
		return this.treeTableModel.getColCount();
	}

	public String getColumnName(int col) {
		return this.treeTableModel.getColName(col);
	}

	public Class<?> getColumnClass(int col) {
		return this.treeTableModel.getColClass(col);
	}

	public int getRowCount() {
		return this.perfTree.getRowCount();
	}

	protected Object nodeForRow(int row) {
		// Row must lie between 0 and getRowCount() - 1, since JTree returns a null path outside
		// that range.
		TreePath treePath = this.perfTree.getPathForRow(row);
		return treePath.getLastPathComponent();
	}

	@Override
	public Object getValueAt(int row, int col) {
		return this.treeTableModel.getValueAt(nodeForRow(row), col);
	}

	@Override
	public void setValueAt(Object value, int row, int col) {
		this.treeTableModel.setValueAt(value, nodeForRow(row), col);
	}

	/**
	 * Editability is decided per node by the tree-table model, using the same row-to-node lookup
	 * as the cell values.
	 */
	@Override
	public boolean isCellEditable(int row, int col) {
		return this.treeTableModel.isCellEditable(nodeForRow(row), col);
	}
}

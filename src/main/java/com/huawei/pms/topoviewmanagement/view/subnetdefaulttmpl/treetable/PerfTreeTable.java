/*
 * Shows a tree inside a table. A JTree subclass renders the column whose class is
 * ITreeTableModel.class, and TreeTableModelAdapter turns the tree's visible rows into table rows.
 * Tree and table share one list selection model, so selecting a row selects the matching tree
 * path. Clicks in the tree column are forwarded to the tree for expanding and collapsing, and that
 * column never enters editing.
 */
package com.huawei.pms.topoviewmanagement.view.subnetdefaulttmpl.treetable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class PerfTreeTable extends JTable {
	private static final long serialVersionUID = 1L;
	protected TreeTableCellRenderer tree;

	public PerfTreeTable(ITreeTableModel treeTableModel) {
		this.tree = new TreeTableCellRenderer(treeTableModel);

		super.setModel(new TreeTableModelAdapter(treeTableModel, this.tree));
		// Inside this initializer setSelectionModel is the table's method and listSelectionModel
		// is the tree selection model's own field, so the table adopts the tree's list selection
		// model.
		this.tree.setSelectionModel(new DefaultTreeSelectionModel() {
			private static final long serialVersionUID = 2946028038478258827L;

			{
				setSelectionModel(listSelectionModel);
			}
		});
		// Only columns whose model class is ITreeTableModel.class get the tree renderer and the
		// forwarding editor.
		setDefaultRenderer(ITreeTableModel.class, this.tree);
		setDefaultEditor(ITreeTableModel.class, new PerfTreeTableCellEditor(this));

		setIntercellSpacing(new Dimension(0, 0));

		setShowGrid(false);
	}

	public void setTreeCellRenderer(TreeCellRenderer cellRenderer) {
		if (this.tree != null)
			this.tree.setCellRenderer(cellRenderer);
	}

	public void setRootVisible(boolean visible) {
		this.tree.setRootVisible(visible);

		revalidate();
		repaint();
	}

	/**
	 * Table and tree row heights must match, or the paint offset in the renderer drifts away from
	 * the row.
	 */
	public void setHight(int hight) {
		setRowHeight(hight);
		this.tree.setRowHeight(hight);
	}

	public void setExpandPath(TreePath path) {
		this.tree.expandPath(path);
	}

	public int getRowForPath(TreePath path) {
		return this.tree.getRowForPath(path);
	}

	public void scrollPathToVisible(TreePath path) {
		this.tree.scrollPathToVisible(path);
	}

	/**
	 * Reports -1 while the tree column is being edited, so the table UI never paints the tree as
	 * an editor.
	 */
	public int getEditingRow() {
		return (getColumnClass(this.editingColumn) == ITreeTableModel.class) ? -1
				: this.editingRow;
	}

	public class PerfTreeTableCellEditor extends AbstractCellEditor implements
			TableCellEditor {
		private JTable table;

		public Component getTableCellEditorComponent(JTable table, Object value,
				boolean isSelected, int row, int col) {
			return PerfTreeTable.this.tree;
		}

		public boolean isCellEditable(EventObject e) {
			if (e instanceof MouseEvent) {
				MouseEvent event = (MouseEvent) e;
				// Shifts x into tree coordinates by subtracting the left edge of column 0, then
				// re-sends the event to the tree so clicks on its handles toggle expansion.
				int x = event.getX() - this.table.getCellRect(0, 0, true).x;
				PerfTreeTable.this.tree.dispatchEvent(new MouseEvent(
						PerfTreeTable.this.tree, event.getID(), event.getWhen(),
						event.getModifiers(), x, event.getY(), event
								.getClickCount(), event.isPopupTrigger()));
			}
			// Always false, so no editing session starts; the forwarded event has already done the
			// work.
			return false;
		}

		public PerfTreeTableCellEditor(JTable table) {
			this.table = table;
		}
	}

	public class TreeTableCellRenderer extends JTree implements
			TableCellRenderer {
		private static final long serialVersionUID = 3701608366386991369L;
		protected int viewRow;

		public TreeTableCellRenderer(TreeModel model) {
			super(model);
		}

		@Override
		public void setBounds(int x, int y, int w, int h) {
			// The tree is always laid out from y 0 at the full table height, so every visible row
			// exists; paint then shifts the wanted row into the cell.
			super.setBounds(x, 0, w, PerfTreeTable.this.getHeight());
		}

		@Override
		public void paint(Graphics graphics) {
			// Example: for row 3 with a 20-pixel row height the graphics move up 60 pixels, which
			// puts that row at the top of the cell.
			graphics.translate(0, -this.viewRow * getRowHeight());
			super.paint(graphics);
		}

		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int col) {
			// Stores the row for paint; this single tree instance is returned for every cell.
			this.viewRow = row;
			Color color = isSelected ? table.getSelectionBackground() : table
					.getBackground();
			setBackground(color);
			return this;
		}

	}
}

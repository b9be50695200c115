/*
 * Stand-in for the host class com.swimap.iview.templates.filtertreetable.FilterTreeTable (client framework, not available here): a table whose first column is a tree; the column of class TreeTableModel shows the tree.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.filtertreetable;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

public class FilterTreeTable extends JTable {
    private static final long serialVersionUID = 1L;

    protected TreeTableCellRenderer rendererTree;

    public FilterTreeTable(final TreeTableModel model) {
        rendererTree = new TreeTableCellRenderer(model);
        setModel(new Adapter(model, rendererTree));
        DefaultTreeSelectionModel selection = new DefaultTreeSelectionModel();
        selection.setSelectionMode(javax.swing.tree.TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        rendererTree.setSelectionModel(selection);
        setSelectionModel(new javax.swing.DefaultListSelectionModel());
        getSelectionModel().addListSelectionListener(e -> {
            rendererTree.clearSelection();
            for (int r : getSelectedRows()) {
                rendererTree.addSelectionRow(r);
            }
        });
        setDefaultRenderer(TreeTableModel.class, rendererTree);
        setDefaultEditor(TreeTableModel.class, new TreeTableCellEditor(this));
        setShowGrid(false);
        setRowHeight(rendererTree.getRowHeight() > 0 ? rendererTree.getRowHeight() : 18);
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    public JTree getTree() {
        return rendererTree;
    }

    public void setRootVisible(boolean visible) {
        rendererTree.setRootVisible(visible);
    }

    /** The tree drawn in one table cell, shifted to the row it renders. */
    public class TreeTableCellRenderer extends JTree implements TableCellRenderer {
        private static final long serialVersionUID = 1L;

        private int visibleRow;

        TreeTableCellRenderer(TreeTableModel model) {
            super(model);
        }

        @Override
        public void setBounds(int x, int y, int w, int h) {
            super.setBounds(x, 0, w, FilterTreeTable.this.getHeight());
        }

        @Override
        public void paint(Graphics g) {
            g.translate(0, -visibleRow * getRowHeight());
            super.paint(g);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                int row, int column) {
            setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
            visibleRow = row;
            return this;
        }
    }

    /** Passes clicks in the tree column to the tree, so that nodes open and close. */
    public class TreeTableCellEditor extends AbstractCellEditor implements TableCellEditor {
        private static final long serialVersionUID = 1L;

        public TreeTableCellEditor(JTable table) {
            super();
        }

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            return rendererTree;
        }

        @Override
        public Object getCellEditorValue() {
            return null;
        }

        @Override
        public boolean isCellEditable(EventObject e) {
            if (e instanceof MouseEvent) {
                MouseEvent me = (MouseEvent) e;
                for (int col = 0; col < getColumnCount(); col++) {
                    if (getColumnClass(col) == TreeTableModel.class) {
                        MouseEvent copy = new MouseEvent(rendererTree, me.getID(), me.getWhen(), me.getModifiersEx(),
                                me.getX() - getCellRect(0, col, true).x, me.getY(), me.getClickCount(), me.isPopupTrigger());
                        rendererTree.dispatchEvent(copy);
                        break;
                    }
                }
            }
            return false;
        }
    }

    /** The rows of the table are the visible rows of the tree. */
    private static final class Adapter extends AbstractTableModel {
        private static final long serialVersionUID = 1L;

        private final TreeTableModel model;

        private final JTree tree;

        Adapter(TreeTableModel model, JTree tree) {
            this.model = model;
            this.tree = tree;
            tree.addTreeExpansionListener(new TreeExpansionListener() {
                @Override
                public void treeExpanded(TreeExpansionEvent event) {
                    fireTableDataChanged();
                }

                @Override
                public void treeCollapsed(TreeExpansionEvent event) {
                    fireTableDataChanged();
                }
            });
            model.addTreeModelListener(new javax.swing.event.TreeModelListener() {
                @Override
                public void treeNodesChanged(javax.swing.event.TreeModelEvent e) {
                    fireTableDataChanged();
                }

                @Override
                public void treeNodesInserted(javax.swing.event.TreeModelEvent e) {
                    fireTableDataChanged();
                }

                @Override
                public void treeNodesRemoved(javax.swing.event.TreeModelEvent e) {
                    fireTableDataChanged();
                }

                @Override
                public void treeStructureChanged(javax.swing.event.TreeModelEvent e) {
                    fireTableDataChanged();
                }
            });
        }

        @Override
        public int getColumnCount() {
            return model.getColumnCount();
        }

        @Override
        public String getColumnName(int column) {
            return model.getColumnName(column);
        }

        @Override
        public Class<?> getColumnClass(int column) {
            return model.getColumnClass(column);
        }

        @Override
        public int getRowCount() {
            return tree.getRowCount();
        }

        private Object node(int row) {
            TreePath path = tree.getPathForRow(row);
            return path == null ? null : path.getLastPathComponent();
        }

        @Override
        public Object getValueAt(int row, int column) {
            return model.getValueAt(node(row), column);
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            return model.isCellEditable(node(row), column);
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            model.setValueAt(value, node(row), column);
        }
    }
}

/*
 * Shows a hierarchical model as a table whose rows come from a tree with its root hidden, and
 * fetches each cell value per node from an AbstractSortTreeTableModel. When mouseClicked runs, it
 * picks the model column under the pointer and flips the direction if that column was already the
 * sorted one. It stores both in protected fields and asks the model to sort, and
 * SortHeaderRenderer reads the same fields back to draw its arrows. The inner editor forwards
 * plain left clicks to the renderer tree so the tree handles them itself. It reports a cell as
 * editable only on a double click, and only when the table was built editable.
 */
package com.huawei.pmsutility.common.components.treetable.view;

import com.huawei.pmsutility.common.components.treetable.model.AbstractSortTreeTableModel;
import com.swimap.iview.templates.filtertreetable.FilterTreeTable;
import com.swimap.iview.templates.filtertreetable.TreeTableModel;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.TreePath;

public class JSortTreeTable extends FilterTreeTable implements MouseListener {

    private static final long serialVersionUID = 1L;

    /**
     * Exact click count that isCellEditable requires before it allows editing.
     */
    private static final int DOUBLE_CLICK = 2;

    /**
     * Model column index of the current sort; -1 means nothing is sorted yet, so no header column
     * matches it.
     */
    protected int sortedColumnIndex = -1;

    /**
     * Flipped only when the same column is clicked again, so a new column inherits the last
     * direction: click column 2 (ascending), click 2 again (descending), click 3 (still
     * descending).
     */
    protected boolean sortedColumnAscending = true;

    /**
     * When false, isCellEditable never returns true.
     */
    private boolean bIsEditable = false;

    /**
     * Same object given to the superclass, kept with its sort type so getValueAt can call it
     * without a cast.
     */
    private AbstractSortTreeTableModel m_sortModel;

    public JSortTreeTable(AbstractSortTreeTableModel oTreeTableModel, boolean isShowTreeLine, boolean isEditable) {
        super(oTreeTableModel);
        m_sortModel = oTreeTableModel;
        this.bIsEditable = isEditable;

        setDefaultEditor(TreeTableModel.class, new PmsSortTreeTableCellEditor());
        // The editor below shifts its row by one while the root is hidden.
        setRootVisible(false);

        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    @Override
    public void updateUI() {
        super.updateUI();

        // rendererTree can be null when updateUI runs; when it is set, the editor is rebuilt after
        // the look and feel changes.
        if (rendererTree != null) {
            rendererTree.updateUI();
            setDefaultEditor(TreeTableModel.class, new PmsSortTreeTableCellEditor());
        }
        // Takes colours and font from the Tree keys so the table matches tree styling.
        LookAndFeel.installColorsAndFont(this, "Tree.background", "Tree.foreground", "Tree.font");
    }

    @Override
    public JTree getTree() {
        return getTableTree();
    }

    public JTree getTableTree() {
        return super.getTree();
    }

    /**
     * Returns null when the row has no visible tree path, for example a row outside the tree's row
     * count.
     */
    private Object getNodeForRow(int row) {
        TreePath oTreePath = getTree().getPathForRow(row);
        if (null != oTreePath) {
            return oTreePath.getLastPathComponent();
        }
        return null;
    }

    public Object getValueAt(int iRow, int iColumn) {
        Object oNode = getNodeForRow(iRow);
        return m_sortModel.getValueAt(oNode, iColumn);
    }

    /**
     * Uses the view column under x, then converts it to a model index so that reordered columns
     * still sort the right data.
     */
    public void mouseClicked(MouseEvent event) {
        TableColumnModel colModel = getColumnModel();
        int index = colModel.getColumnIndexAtX(event.getX());
        // getColumnIndexAtX gives -1 when x lies outside every column.
        if (index < 0) {
            return;
        }
        int modelIndex = colModel.getColumn(index).getModelIndex();

        AbstractSortTreeTableModel model = (AbstractSortTreeTableModel) getModel();
        if (sortedColumnIndex == modelIndex) {
            sortedColumnAscending = !sortedColumnAscending;
        }
        sortedColumnIndex = modelIndex;
        model.setColumnSorted(modelIndex, sortedColumnAscending);
    }

    public void mouseEntered(MouseEvent event) {

    }

    public void mouseExited(MouseEvent event) {

    }

    public void mouseReleased(MouseEvent event) {

    }

    public void mousePressed(MouseEvent event) {

    }

    class PmsSortTreeTableCellEditor extends FilterTreeTable.TreeTableCellEditor {

        private static final long serialVersionUID = 2941751906753051240L;

        public PmsSortTreeTableCellEditor() {
            super(JSortTreeTable.this);
        }

        @Override
        public Component getTableCellEditorComponent(JTable oTable, Object oValue, boolean isSelected, int iRow,
                int iColumn) {
            JTree oTree = JSortTreeTable.this.getTree();
            boolean isRootVisible = oTree.isRootVisible();

            if (isRootVisible == false) {
                // When the root is hidden, table row 0 is passed on as row 1.
                ++iRow;
            }
            return super.getTableCellEditorComponent(oTable, oValue, isSelected, iRow, iColumn);
        }

        @Override
        public boolean isCellEditable(final EventObject paramEventObject) {
            // Check event parameter.
            if (paramEventObject instanceof MouseEvent) {
                MouseEvent localMouseEvent1 = (MouseEvent) paramEventObject;

                // A value of 16 equals InputEvent.BUTTON1_MASK, so only a bare click or a plain
                // left-button click is forwarded.
                if ((localMouseEvent1.getModifiers() == 0) || (localMouseEvent1.getModifiers() == 16)) {
                    // Scans from the last column and stops at the first tree column it finds.
                    for (int i = JSortTreeTable.this.getColumnCount() - 1; i >= 0; i--) {
                        if (JSortTreeTable.this.getColumnClass(i) == TreeTableModel.class) {
                            SwingUtilities.convertMouseEvent(JSortTreeTable.this, localMouseEvent1,
                                    JSortTreeTable.this.rendererTree);

                            // Shifts x by the left edge of the tree column so the tree gets
                            // coordinates relative to its own column; y is kept unchanged.
                            MouseEvent localMouseEvent2 = new MouseEvent(JSortTreeTable.this.rendererTree,
                                    localMouseEvent1.getID(), localMouseEvent1.getWhen(), localMouseEvent1
                                            .getModifiers(),
                                    localMouseEvent1.getX() - JSortTreeTable.this.getCellRect(0, i, true).x,
                                    localMouseEvent1.getY(), localMouseEvent1.getClickCount(), localMouseEvent1
                                            .isPopupTrigger());

                            // Lets the tree's own mouse handling, such as toggling a node, run
                            // even though editing is refused.
                            JSortTreeTable.this.rendererTree.dispatchEvent(localMouseEvent2);
                            break;
                        }
                    }
                }

                // Forwarding above happens on every click; only this check decides whether editing
                // starts.
                if (bIsEditable && (DOUBLE_CLICK == localMouseEvent1.getClickCount())) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        }
    }

    /**
     * Read by SortHeaderRenderer on each header paint.
     */
    public int getSortedColumnIndex() {
        return sortedColumnIndex;
    }

    public boolean isSortedColumnAscending() {
        return sortedColumnAscending;
    }
}

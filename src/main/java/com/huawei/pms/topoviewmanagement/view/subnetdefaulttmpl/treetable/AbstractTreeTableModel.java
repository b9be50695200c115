package com.huawei.pms.topoviewmanagement.view.subnetdefaulttmpl.treetable;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

/**
 * Base of the tree table models: holds the root and the tree model listeners. Only the tree
 * column is editable, so that clicks reach the tree; values are not changed by default.
 */
public abstract class AbstractTreeTableModel implements ITreeTableModel {
    protected Object root;

    protected EventListenerList listenerList = new EventListenerList();

    public AbstractTreeTableModel(Object root) {
        this.root = root;
    }

    @Override
    public Object getRoot() {
        return root;
    }

    @Override
    public boolean isLeaf(Object node) {
        return 0 == getChildCount(node);
    }

    @Override
    public void valueForPathChanged(TreePath path, Object newValue) {
    }

    @Override
    public int getIndexOfChild(Object parent, Object child) {
        for (int i = 0; i < getChildCount(parent); i++) {
            if (getChild(parent, i).equals(child)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void addTreeModelListener(TreeModelListener l) {
        listenerList.add(TreeModelListener.class, l);
    }

    @Override
    public void removeTreeModelListener(TreeModelListener l) {
        listenerList.remove(TreeModelListener.class, l);
    }

    /**
     * Tells the listeners that the nodes under the path changed.
     */
    protected void fireTreeStructureChanged(Object source, Object[] path) {
        TreeModelEvent event = new TreeModelEvent(source, path);
        for (TreeModelListener l : listenerList.getListeners(TreeModelListener.class)) {
            l.treeStructureChanged(event);
        }
    }

    @Override
    public Class<?> getColClass(int col) {
        return Object.class;
    }

    @Override
    public boolean isCellEditable(Object node, int col) {
        return ITreeTableModel.class == getColClass(col);
    }

    @Override
    public void setValueAt(Object value, Object node, int col) {
    }
}

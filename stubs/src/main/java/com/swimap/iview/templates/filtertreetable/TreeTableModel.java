/*
 * Stand-in for the host class com.swimap.iview.templates.filtertreetable.TreeTableModel (client framework, not available here): a tree whose nodes have column values.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.filtertreetable;

import javax.swing.tree.TreeModel;

public interface TreeTableModel extends TreeModel {
    int getColumnCount();

    String getColumnName(int column);

    Class<?> getColumnClass(int column);

    Object getValueAt(Object node, int column);

    boolean isCellEditable(Object node, int column);

    void setValueAt(Object value, Object node, int column);
}

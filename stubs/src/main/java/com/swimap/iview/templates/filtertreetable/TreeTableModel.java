/*
 * Stand-in for the host class com.swimap.iview.templates.filtertreetable.TreeTableModel (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.filtertreetable;

public interface TreeTableModel extends javax.swing.tree.TreeModel {
}

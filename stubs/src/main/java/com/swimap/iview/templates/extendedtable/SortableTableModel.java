/*
 * Stand-in for the host class com.swimap.iview.templates.extendedtable.SortableTableModel (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.extendedtable;

public class SortableTableModel extends javax.swing.table.DefaultTableModel {
}

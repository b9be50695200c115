/*
 * Stand-in for the host class com.swimap.iview.templates.filtertreetable.FilterTreeTable (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.filtertreetable;

public class FilterTreeTable extends javax.swing.JTable {
}

/*
 * Stand-in for the host class com.swimap.iview.templates.extendedtable.ExtendedTable (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.extendedtable;

public class ExtendedTable extends javax.swing.JTable {
}

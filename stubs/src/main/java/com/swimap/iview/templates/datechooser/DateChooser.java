/*
 * Stand-in for the host class com.swimap.iview.templates.datechooser.DateChooser (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.datechooser;

public class DateChooser extends javax.swing.JPanel {
}

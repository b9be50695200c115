/*
 * Stand-in for the host class com.swimap.iview.templates.scrollbuttonpane.ScrollButtonPane (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.scrollbuttonpane;

public class ScrollButtonPane extends javax.swing.JPanel {
}

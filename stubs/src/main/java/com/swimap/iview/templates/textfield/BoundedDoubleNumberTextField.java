/*
 * Stand-in for the host class com.swimap.iview.templates.textfield.BoundedDoubleNumberTextField (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.textfield;

public class BoundedDoubleNumberTextField extends javax.swing.JTextField {
}

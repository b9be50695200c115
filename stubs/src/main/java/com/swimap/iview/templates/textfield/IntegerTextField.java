/*
 * Stand-in for the host class com.swimap.iview.templates.textfield.IntegerTextField (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.textfield;

public class IntegerTextField extends javax.swing.JTextField {
}

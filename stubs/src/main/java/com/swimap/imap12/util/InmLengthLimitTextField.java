/*
 * Stand-in for the host class com.swimap.imap12.util.InmLengthLimitTextField (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.imap12.util;

public class InmLengthLimitTextField extends javax.swing.JTextField {
}

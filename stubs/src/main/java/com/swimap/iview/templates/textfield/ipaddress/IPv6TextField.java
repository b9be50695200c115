/*
 * Stand-in for the host class com.swimap.iview.templates.textfield.ipaddress.IPv6TextField (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.textfield.ipaddress;

public class IPv6TextField extends javax.swing.JTextField {
}

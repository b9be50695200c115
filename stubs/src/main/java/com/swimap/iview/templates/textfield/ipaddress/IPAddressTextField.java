/*
 * Stand-in for the host class com.swimap.iview.templates.textfield.ipaddress.IPAddressTextField (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.textfield.ipaddress;

public class IPAddressTextField extends javax.swing.JTextField {
}

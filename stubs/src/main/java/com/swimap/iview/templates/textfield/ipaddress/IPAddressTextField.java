/*
 * Stand-in for the host class com.swimap.iview.templates.textfield.ipaddress.IPAddressTextField (client framework, not available here): a text field for an IPv4 address.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.textfield.ipaddress;

import javax.swing.JTextField;

public class IPAddressTextField extends JTextField {
    private static final long serialVersionUID = 1L;
}

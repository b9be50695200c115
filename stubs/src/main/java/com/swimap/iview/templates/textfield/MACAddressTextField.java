/*
 * Stand-in for the host class com.swimap.iview.templates.textfield.MACAddressTextField (client framework, not available here): a text field for a MAC address.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.textfield;

import javax.swing.JTextField;

public class MACAddressTextField extends JTextField {
    private static final long serialVersionUID = 1L;

    private char separator = '-';

    public void setSeparator(char separator) {
        this.separator = separator;
    }

    /** The address with this field's separator, or the text as typed when it is no MAC address. */
    public String getMACAddress() {
        String hex = getText().replaceAll("[^0-9A-Fa-f]", "");
        if (hex.length() != 12) {
            return getText();
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 12; i += 2) {
            b.append(i == 0 ? "" : String.valueOf(separator)).append(hex, i, i + 2);
        }
        return b.toString().toUpperCase(java.util.Locale.ROOT);
    }

    public void setMACAddress(String address) {
        setText(address);
    }
}

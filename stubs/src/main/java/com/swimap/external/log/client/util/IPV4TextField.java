/*
 * Stand-in for the host class com.swimap.external.log.client.util.IPV4TextField (client framework, not available here): a text field for an IPv4 or IPv6 address.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.external.log.client.util;

import com.swimap.iview.templates.textfield.ipaddress.IPv6Address;
import com.swimap.iview.templates.textfield.ipaddress.IPv6TextField;
import javax.swing.JTextField;

public class IPV4TextField extends JTextField {
    private static final long serialVersionUID = 1L;

    private int addressMode = IPv6TextField.IPV4;

    /** The address typed, or the empty string when the text is no address of the mode. */
    public String getIP() {
        String t = getText().trim();
        return IPv6Address.checkIPAddress(t, addressMode, true, false) ? t : "";
    }

    public void setAddressMode(int mode) {
        this.addressMode = mode;
    }

    public void clear() {
        setText("");
    }

    public boolean isEmpty() {
        return getText().trim().isEmpty();
    }
}

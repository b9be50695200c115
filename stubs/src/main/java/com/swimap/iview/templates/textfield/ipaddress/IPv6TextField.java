/*
 * Stand-in for the host class com.swimap.iview.templates.textfield.ipaddress.IPv6TextField (client framework, not available here): a text field for an IPv4 or IPv6 address, by its address mode.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.textfield.ipaddress;

import javax.swing.JTextField;

public class IPv6TextField extends JTextField {
    private static final long serialVersionUID = 1L;

    public static final int IPV6 = 0;

    public static final int IPV4 = 3;

    private final boolean compress;

    private int addressMode;

    public IPv6TextField() {
        this("", true, new int[] {IPV6});
    }

    public IPv6TextField(String text, boolean compress, int[] addressModes) {
        super(text);
        this.compress = compress;
        this.addressMode = addressModes.length > 0 ? addressModes[0] : IPV6;
    }

    public IPv6TextField(int columns, boolean compress, int[] addressModes) {
        this("", compress, addressModes);
        setColumns(columns);
    }

    public int getAddressMode() {
        return addressMode;
    }

    public void setAddressMode(int mode) {
        this.addressMode = mode;
    }

    public boolean isEmpty() {
        return getText().trim().isEmpty();
    }

    public void clear() {
        setText("");
    }

    /** The IPv4 address typed, or null when the text is none. */
    public String getIPv4Address(boolean trim, boolean withPrefix) {
        String t = trim ? getText().trim() : getText();
        return IPv6Address.checkIPAddress(t, IPV4, compress, withPrefix) ? t : null;
    }

    /** The text when it is an address of the mode, else null. */
    public String getTextFormat(int mode, boolean withPrefix) {
        String t = getText().trim();
        return IPv6Address.checkIPAddress(t, mode, compress, withPrefix) ? t : null;
    }
}

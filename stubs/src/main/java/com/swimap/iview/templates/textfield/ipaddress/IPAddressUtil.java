/*
 * Stand-in for the host class com.swimap.iview.templates.textfield.ipaddress.IPAddressUtil (client framework, not available here).
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.textfield.ipaddress;

public final class IPAddressUtil {
    private IPAddressUtil() {
    }

    /** Whether the text is an IPv4 or IPv6 address. */
    public static boolean isValidIP(String address) {
        return IPv6Address.checkIPAddress(address, IPv6TextField.IPV4, true, false)
                || IPv6Address.checkIPAddress(address, IPv6TextField.IPV6, true, false);
    }
}

/*
 * Stand-in for the host class com.swimap.iview.templates.textfield.ipaddress.IPv6Address (client framework, not available here): checks IP address texts.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.textfield.ipaddress;

import java.util.regex.Pattern;

public final class IPv6Address {
    private static final Pattern V4 = Pattern.compile("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

    private static final Pattern HEX = Pattern.compile("[0-9A-Fa-f]{1,4}");

    private IPv6Address() {
    }

    /** Whether the text is an address of the mode (IPv4, or IPv6 with :: compression when allowed). */
    public static boolean checkIPAddress(String text, int mode, boolean compressAllowed, boolean prefixAllowed) {
        if (text == null) {
            return false;
        }
        if (mode == IPv6TextField.IPV4) {
            return V4.matcher(text).matches();
        }
        String t = text;
        int slash = t.indexOf('/');
        if (slash >= 0) {
            if (!prefixAllowed) {
                return false;
            }
            t = t.substring(0, slash);
        }
        if (t.contains("::")) {
            if (!compressAllowed || t.indexOf("::") != t.lastIndexOf("::")) {
                return false;
            }
            String[] halves = t.split("::", -1);
            int groups = count(halves[0]) + count(halves[1]);
            return groups >= 0 && groups < 8 && valid(halves[0]) && valid(halves[1]);
        }
        return count(t) == 8 && valid(t);
    }

    private static int count(String part) {
        return part.isEmpty() ? 0 : part.split(":", -1).length;
    }

    private static boolean valid(String part) {
        if (part.isEmpty()) {
            return true;
        }
        for (String g : part.split(":", -1)) {
            if (!HEX.matcher(g).matches()) {
                return false;
            }
        }
        return true;
    }
}

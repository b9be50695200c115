/*
 * Stand-in for the host class com.swimap.iview.util.jni.Os (client framework, not available here): operating-system facts.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.util.jni;

import java.nio.charset.Charset;

public final class Os {
    private Os() {
    }

    /** The system encoding as {display name, charset name}. */
    public static String[] getSystemEncoding() {
        Charset cs = Charset.defaultCharset();
        return new String[] {cs.displayName(), cs.name()};
    }
}

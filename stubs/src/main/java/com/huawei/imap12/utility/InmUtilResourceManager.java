/*
 * Stand-in for the host class com.huawei.imap12.utility.InmUtilResourceManager (client framework, not available here): strings of the utility dialogs; with no bundle here each key stands for itself.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.imap12.utility;

public final class InmUtilResourceManager {
    private InmUtilResourceManager() {
    }

    public static String getString(String key) {
        return key;
    }
}

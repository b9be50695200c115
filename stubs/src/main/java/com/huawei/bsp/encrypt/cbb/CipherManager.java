/*
 * Stand-in for the host's cipher service; not part of the product.
 * No key is made or held here: decrypt hands the stored value through unchanged (a copy), so stored secrets
 * are kept as plain text on this machine.
 */
package com.huawei.bsp.encrypt.cbb;

import java.util.Arrays;

public final class CipherManager {
    private static final CipherManager INSTANCE = new CipherManager();

    private CipherManager() {
    }

    public static CipherManager getInstance() {
        return INSTANCE;
    }

    public char[] decrypt(char[] value, KeyType keyType, String domain) throws CipherException {
        if (value == null) {
            throw new CipherException("nothing to decrypt in " + domain + " (" + keyType + ")");
        }
        return Arrays.copyOf(value, value.length);
    }
}

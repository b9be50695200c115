// Stand-in for the host's DES helper (com.huawei.commextend); not part of the product.
package com.huawei.commextend.security;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class DesCommonUtil {
    /** the stand-in's own key */
    private static final SecretKeySpec KEY = new SecretKeySpec("cmxt-des".getBytes(StandardCharsets.US_ASCII), "DES");

    private DesCommonUtil() {
    }

    /**
     * DES of the bytes, as Base64.
     */
    public static String encryptByte(byte[] value) {
        return Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, value));
    }

    /**
     * @throws IllegalArgumentException when the text is no DES of this key
     */
    public static byte[] decryptByte(String value) {
        return run(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(value));
    }

    private static byte[] run(int mode, byte[] value) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(mode, KEY);
            return cipher.doFinal(value);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

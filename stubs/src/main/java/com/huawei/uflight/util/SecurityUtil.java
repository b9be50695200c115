// Stand-in for the NE communication host's cipher helper (com.huawei.uflight); not part of the product.
package com.huawei.uflight.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

public final class SecurityUtil {
    /** the stand-in's own key */
    private static final byte[] KEY = "uflight-standin".getBytes(StandardCharsets.US_ASCII);

    private SecurityUtil() {
    }

    /**
     * Blowfish of the text, as hex.
     */
    public static String encryptByBlowfish(String text) {
        try {
            Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "Blowfish"));
            return Hex.encodeHexString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

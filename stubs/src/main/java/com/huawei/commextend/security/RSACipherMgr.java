// Stand-in for the host's RSA helper (com.huawei.commextend); not part of the product. The key pair
// is the stand-in's own, made alike in every process from a fixed seed, so that a peer process can
// encrypt what this one decrypts.
package com.huawei.commextend.security;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;

public final class RSACipherMgr {
    private static final RSACipherMgr INSTANCE = new RSACipherMgr();

    private final CipherOper cipherOper;

    private RSACipherMgr() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            random.setSeed("commextend-rsa-stand-in".getBytes(StandardCharsets.US_ASCII));
            generator.initialize(2048, random);
            cipherOper = new CipherOper(generator.generateKeyPair());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static RSACipherMgr getInstance() {
        return INSTANCE;
    }

    public CipherOper getCipherOper() {
        return cipherOper;
    }

    public static final class CipherOper {
        private final KeyPair keyPair;

        CipherOper(KeyPair keyPair) {
            this.keyPair = keyPair;
        }

        /**
         * RSA of the bytes with the process's public key, as Base64.
         */
        public String encrypt(byte[] value) {
            return Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, value));
        }

        /**
         * The plain bytes, or null when the text is no RSA of this process's key.
         */
        public byte[] decrypt(String value) {
            try {
                return run(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(value));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }

        private byte[] run(int mode, byte[] value) {
            try {
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(mode, mode == Cipher.ENCRYPT_MODE ? keyPair.getPublic() : keyPair.getPrivate());
                return cipher.doFinal(value);
            } catch (GeneralSecurityException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}

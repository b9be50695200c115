// Stand-in for the NE communication host's stream helper (com.huawei.uflight); not part of the product.
package com.huawei.uflight.necomm;

public final class IOStreamConvertor {
    private IOStreamConvertor() {
    }

    /**
     * "30 2A ..." or "302A..." to bytes; blanks are skipped.
     */
    public static byte[] getByteArrayFromString(String hex) {
        String digits = hex.replaceAll("\\s", "");
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static String hexChangToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}

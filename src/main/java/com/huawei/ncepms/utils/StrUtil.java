/*
 * Strips an EM header and a trailing bit-offset part from a resource id string.
 */
package com.huawei.ncepms.utils;

/**
 * Independent class for common string handling operation.
 *
 */
public final class StrUtil {

    private static final String OFFSET_NAME = "BITSN=";

    private StrUtil() {
    }

    public static String deleteEMHeaderAndBitTail(String resId, boolean isBitType) {
        String resultStr = resId;
        if (resId.startsWith("EM")) {
            int splitLimit = 2;
            resultStr = resId.split(",", splitLimit)[1];
        }
        if (isBitType && resId.contains(OFFSET_NAME)) {
            // Cuts from one character before the last BITSN= marker, dropping its separator; e.g.
            // NE=5,BITSN=3 becomes NE=5.
            resultStr = resultStr.substring(0, resultStr.lastIndexOf(OFFSET_NAME) - 1);
        }

        return resultStr;
    }
}

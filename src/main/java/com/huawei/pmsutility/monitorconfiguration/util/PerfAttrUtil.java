/*
 * Rewrites the IP inside a link name of the form "...SRCIFIP=<src>/DESTIP=<dst>...", putting a
 * trimmed new IP in place of the source or the destination value. Both methods share the marker
 * constants and the same guard. A null or empty name or IP, a missing marker, a marker at index 0,
 * or the markers in the wrong order all return the input unchanged. They differ only on the
 * destination side: the first drops all text after the new IP, while the second keeps a suffix
 * starting at the first underscore.
 */
package com.huawei.pmsutility.monitorconfiguration.util;

/**
 *
 * Utility for perfermance
 *
 */
public class PerfAttrUtil {
    private static final String SRC_IP_KEY = "SRCIFIP=";
    private static final String DEST_IP_KEY = "/DESTIP=";

    /**
     * updatePELinkNameByAttr
     *
     * @param srcNameStr
     * @param isSrc
     * @param linkIP
     * @return String
     */
    public static String updatePELinkNameByAttr(String srcNameStr, boolean isSrc, String linkIP) {
        if (null == srcNameStr || srcNameStr.isEmpty()) {
            return srcNameStr;
        }
        if (null == linkIP || linkIP.isEmpty()) {
            return srcNameStr;
        }
        String result = srcNameStr;
        int indexSrc = srcNameStr.indexOf(SRC_IP_KEY);
        int indexDst = srcNameStr.indexOf(DEST_IP_KEY);
        if (0 < indexSrc && 0 < indexDst && indexSrc < indexDst) {
            if (isSrc) {
                result = srcNameStr.substring(0, indexSrc + SRC_IP_KEY.length()) + linkIP.trim()
                        + srcNameStr.substring(indexDst);
            } else {
                result = srcNameStr.substring(0, indexDst + DEST_IP_KEY.length()) + linkIP.trim();
            }
        }
        return result;
    }

    /**
     * updatePELinkInstNameByAttr
     *
     * @param attrNameStr
     * @param isSrc
     * @param linkIP
     * @return String
     */
    public static String updatePELinkInstNameByAttr(String attrNameStr, boolean isSrc, String linkIP) {
        if (null == attrNameStr || attrNameStr.isEmpty()) {
            return attrNameStr;
        }
        if (null == linkIP || linkIP.isEmpty()) {
            return attrNameStr;
        }
        String result = attrNameStr;
        int indexSrc = attrNameStr.indexOf(SRC_IP_KEY);
        int indexDst = attrNameStr.indexOf(DEST_IP_KEY);
        if (0 < indexSrc && 0 < indexDst && indexSrc < indexDst) {
            if (isSrc) {
                result = attrNameStr.substring(0, indexSrc + SRC_IP_KEY.length()) + linkIP.trim()
                        + attrNameStr.substring(indexDst);
            } else {
                String afterDstIp = attrNameStr.substring(indexDst);
                String afterIPValue = "";
                if (0 < afterDstIp.indexOf("_")) {
                    afterIPValue = afterDstIp.substring(afterDstIp.indexOf("_"));
                }
                result = attrNameStr.substring(0, indexDst + DEST_IP_KEY.length()) + linkIP.trim() + afterIPValue;
            }
        }
        return result;
    }
}

/*
 * Lists certificate replacement error codes 1 to 5, each with a message, and looks a message up by
 * its code.
 */
package com.huawei.ncepms.common.model;

public enum UpdateCertCode {
    REPLACE_ERROR_QUERY_CERT_FAILED(1, "replaceError.query.cert.failed"),
    REPLACE_ERROR_PARSE_CERT_FAILED(2, "replaceError.parse.cert.failed"),
    REPLACE_ERROR_CERT_PWD_FAILED(3, "replaceError.cert.pwd.failed"),
    REPLACE_ERROR_SSL_EXCEPTION(4, "failed because other service"),
    REPLACE_ERROR_UNKNOWN(5, "replaceError.unknown");

    /**
     * Loops over values() and returns the message of the constant whose code matches; codes are
     * unique here, so 3 gives "replaceError.cert.pwd.failed", while 0 or 6 gives "".
     */
    public static String getMessageByKey(int returnCode) {
        for (UpdateCertCode resultCode : UpdateCertCode.values()) {
            if (returnCode == resultCode.getReturnCode()) {
                return resultCode.getMessage();
            }
        }
        return "";
    }

    private int returnCode = 0;

    private String message = "";

    UpdateCertCode(int returnCode , String message) {
        this.returnCode = returnCode;
        this.message = message;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }
}

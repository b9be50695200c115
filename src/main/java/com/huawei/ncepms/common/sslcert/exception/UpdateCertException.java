package com.huawei.ncepms.common.sslcert.exception;

/**
 * A certificate update failed; the error code is one of UpdateCertCode.
 */
public class UpdateCertException extends Exception {
    private static final long serialVersionUID = 1L;

    private final int errorCode;

    public UpdateCertException(int errorCode) {
        super("update certificate failed, error code " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

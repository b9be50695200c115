// Stand-in for the HFTP host's error (com.huawei.trans.hftp); not part of the product.
package com.huawei.trans.hftp.error;

public class HFTPException extends Exception {
    private static final long serialVersionUID = 1L;

    private final int errorCode;

    public HFTPException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

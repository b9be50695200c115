package com.huawei.pmsutility.common.communicate;

/**
 * The result of a request or a validation: an error code (0 for success) and its message.
 */
public class ErrorResponseStructure {
    private int errorCode;

    private String errorMsg;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}

/*
 * Holds a command's return code and error text, both starting as empty strings rather than null.
 */
package com.huawei.ncepms.common.model;

public class CmdResult {

    /**
     * 返回码
     */
    private String retCode = "";

    /**
     * 错误描述
     */
    private String message = "";

    /**
     * Builds the text through the getters; with nothing set it yields "CmdResult(retCode=,
     * message=)", and a null passed to a setter later prints as "null".
     */
    @Override
    public String toString() {
        return "CmdResult(retCode=" + getRetCode()
                + ", message=" + getMessage() + ")";
    }

    public String getRetCode() {
        return retCode;
    }

    public String getMessage() {
        return message;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}

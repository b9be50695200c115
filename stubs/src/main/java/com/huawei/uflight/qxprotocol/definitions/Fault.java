// Stand-in for the NE communication host's Qx description (com.huawei.uflight); not part of the product.
package com.huawei.uflight.qxprotocol.definitions;

/**
 * An error-code slot of an operation's output; the NE fills the code ("0" = success).
 */
public class Fault {
    private String code;

    public Fault(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

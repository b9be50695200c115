// Stand-in for the NE communication host's command result (com.huawei.uflight); not part of the product.
package com.huawei.uflight.qxprotocol;

public class OperationResult {
    /** 0: the NE answered every operation; the answers are in the operations' faults */
    public int retCode;

    public OperationResult(int retCode) {
        this.retCode = retCode;
    }
}

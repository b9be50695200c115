// Stand-in for the NE communication host's Qx description (com.huawei.uflight); not part of the product.
package com.huawei.uflight.qxprotocol.definitions;

public class Output {
    private Fault[] fault;

    public Output(Fault[] fault) {
        this.fault = fault;
    }

    public Fault[] getFault() {
        return fault;
    }
}

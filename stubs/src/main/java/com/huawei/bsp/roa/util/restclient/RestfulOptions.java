/*
 * Stand-in for the service container's REST call options; not part of the product.
 * bodySize caps how many characters of the answer are read (0: no cap).
 */
package com.huawei.bsp.roa.util.restclient;

public class RestfulOptions {
    private int bodySize;

    public void setBodySize(int bodySize) {
        this.bodySize = bodySize;
    }

    public int getBodySize() {
        return bodySize;
    }
}

/*
 * Stand-in for the host class com.huawei.te.common.neproxy.TEProcID (client framework, not available here): the server process a broadcast goes to.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.te.common.neproxy;

public class TEProcID {
    private char procId;

    public void setProcID(char procId) {
        this.procId = procId;
    }

    public char getProcID() {
        return procId;
    }
}

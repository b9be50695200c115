// Stand-in for the NE communication host's NE entry (com.huawei.uflight); not part of the product.
package com.huawei.uflight.qxprotocol;

public class TENEInfo {
    public long iNeId;

    private long neVersion;

    private volatile int connectState;

    public TENEInfo(long neId) {
        this.iNeId = neId;
    }

    public void setNEVersion(long neVersion) {
        this.neVersion = neVersion;
    }

    public long getNEVersion() {
        return neVersion;
    }

    /**
     * 1 while connected, 0 otherwise.
     */
    public int getConnectState() {
        return connectState;
    }

    public void setConnectState(int connectState) {
        this.connectState = connectState;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TENEInfo && ((TENEInfo) o).iNeId == iNeId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(iNeId);
    }

    @Override
    public String toString() {
        return "TENEInfo[" + iNeId + "]";
    }
}

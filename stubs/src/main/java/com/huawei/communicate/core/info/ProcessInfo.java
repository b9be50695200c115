// Stand-in for the messaging host's process identity (com.huawei.communicate); not part of the product.
package com.huawei.communicate.core.info;

public class ProcessInfo {
    private char procID;

    private char procHandle;

    public char getProcID() {
        return procID;
    }

    public void setProcID(char procID) {
        this.procID = procID;
    }

    public char getProcHandle() {
        return procHandle;
    }

    public void setProcHandle(char procHandle) {
        this.procHandle = procHandle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProcessInfo && ((ProcessInfo) o).procID == procID
            && ((ProcessInfo) o).procHandle == procHandle;
    }

    @Override
    public int hashCode() {
        return (procID << 16) | procHandle;
    }

    @Override
    public String toString() {
        return "ProcessInfo[" + (int) procID + "/" + (int) procHandle + "]";
    }
}

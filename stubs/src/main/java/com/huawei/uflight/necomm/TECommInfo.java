// Stand-in for the NE communication host's channel info (com.huawei.uflight); not part of the product.
package com.huawei.uflight.necomm;

import java.util.Objects;

/**
 * One channel to a gateway: address, port and connection mode.
 */
public class TECommInfo {
    private final String address;

    private final int port;

    private final int commType;

    public TECommInfo(String address, int port, int commType) {
        this.address = address;
        this.port = port;
        this.commType = commType;
    }

    public String getAddress() {
        return address;
    }

    public int getPort() {
        return port;
    }

    public int getCommType() {
        return commType;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TECommInfo)) {
            return false;
        }
        TECommInfo other = (TECommInfo) o;
        return port == other.port && commType == other.commType && Objects.equals(address, other.address);
    }

    @Override
    public int hashCode() {
        return Objects.hash(address, port, commType);
    }

    @Override
    public String toString() {
        return "TECommInfo[" + address + ":" + port + ", mode " + commType + "]";
    }
}

package com.huawei.pms.monitorconfiguration.common;

import java.io.Serializable;

/**
 * A network element as the plugins list it: ID, name, IP and the subnet that contains it.
 * Identity is the NE ID; the name is what the lists show.
 */
public class StNEInfo implements Serializable {
    private static final long serialVersionUID = -1850446521630414393L;

    private int neId;

    private String neName;

    private String NEIP;

    private int containerID;

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public String getNeName() {
        return neName;
    }

    public void setNeName(String neName) {
        this.neName = neName;
    }

    public String getNEIP() {
        return NEIP;
    }

    public void setNEIP(String neIP) {
        this.NEIP = neIP;
    }

    public int getContainerID() {
        return containerID;
    }

    public void setContainerID(int containerID) {
        this.containerID = containerID;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof StNEInfo && ((StNEInfo) obj).getNeId() == getNeId();
    }

    @Override
    public int hashCode() {
        return getNeId();
    }

    @Override
    public String toString() {
        return getNeName();
    }
}

/*
 * Wraps a network element record together with the name of its subnet and a monitor status label,
 * keeping its own copies of id, name, IP and container id that the accessors here read and write.
 * Equality and hashing use the id, name, IP, container id and subnet name but not the monitor
 * status. Two entries that differ only in status therefore match in sets and maps.
 */
package com.huawei.pmsutility.submaputility.datamodel;

import com.huawei.pms.monitorconfiguration.common.StNEInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.io.Serializable;

@SuppressWarnings("PMD")
public class TopoNeInfo extends StNEInfo implements Serializable
{

    private static final long serialVersionUID = 6634532280309361847L;

    private int neId;

    private String neName;

    private String neIp;

    private int containerId;

    private String subnetName;

    /**
     * Stays empty when the no-argument constructor is used; the copying constructor replaces it
     * with a resource string.
     */
    private String monitorStatus = "";



    /**
     * Copies the four identity values from the given record into this object's own fields, so
     * reassigning them on the source later does not show here; a null record throws
     * NullPointerException.
     */
    public TopoNeInfo(StNEInfo neInfo, String subnetName)
    {
        super();
        this.neId = neInfo.getNeId();
        this.neName = neInfo.getNeName();
        this.neIp = neInfo.getNEIP();
        this.containerId = neInfo.getContainerID();
        this.subnetName = subnetName;
        // The starting status is the text the resource manager returns for this key, not a fixed
        // literal.
        this.monitorStatus = PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_NONE");
    }


    /**
     * Leaves the ints at 0 and every string except monitorStatus at null; equals and hashCode both
     * handle those nulls.
     */
    public TopoNeInfo()
    {
    }

    public String getNEIP()
    {
        return neIp;
    }

    public void setNEIP(String neIP)
    {
        this.neIp = neIP;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return "TopoNeInfo{" + "neId=" + neId + ", neName='" + neName + '\'' + ", neIP='" + neIp + '\'' + ", containerID="
                + containerId + ", subnetName='" + subnetName + '\'' + ", monitorStatus='" + monitorStatus + '\'' + '}';
    }


    public boolean equals(final Object o)
    {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TopoNeInfo)) {
            return false;
        }
        final TopoNeInfo other = (TopoNeInfo) o;
        // Asking the other object whether it accepts this one keeps the comparison symmetric when
        // a subclass overrides canEqual to narrow equality.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        if (this.getNeId() != other.getNeId()) {
            return false;
        }
        final Object this$neName = this.getNeName();
        final Object other$neName = other.getNeName();
        if (this$neName == null ? other$neName != null : !this$neName.equals(other$neName)) {
            return false;
        }
        final Object this$neIP = this.getNEIP();
        final Object other$neIP = other.getNEIP();
        if (this$neIP == null ? other$neIP != null : !this$neIP.equals(other$neIP)) {
            return false;
        }
        if (this.getContainerId() != other.getContainerId()) {
            return false;
        }
        final Object this$subnetName = this.getSubnetName();
        final Object other$subnetName = other.getSubnetName();
        if (this$subnetName == null ? other$subnetName != null : !this$subnetName.equals(other$subnetName)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other)
    {
        return other instanceof TopoNeInfo;
    }


    /**
     * Folds the same five fields as equals, multiplying by 59 at each step and using 43 for a null
     * string; for example neId 5, container id 0 and all strings null give 1*59+5=64,
     * 64*59+43=3819, 3819*59+43=225364, 225364*59+0=13296476, then 13296476*59+43=784492127.
     */
    public int hashCode()
    {
        final int PRIME = 59;
        int result = 1;
        result = result * 59 + this.getNeId();
        final Object $neName = this.getNeName();
        result = result * 59 + ($neName == null ? 43 : $neName.hashCode());
        final Object $neIP = this.getNEIP();
        result = result * 59 + ($neIP == null ? 43 : $neIP.hashCode());
        result = result * 59 + this.getContainerId();
        final Object $subnetName = this.getSubnetName();
        result = result * 59 + ($subnetName == null ? 43 : $subnetName.hashCode());
        return result;
    }

    public int getNeId()
    {
        return this.neId;
    }

    public void setNeId(int neId)
    {
        this.neId = neId;
    }

    public String getNeName()
    {
        return this.neName;
    }

    public void setNeName(String neName)
    {
        this.neName = neName;
    }

    public int getContainerId()
    {
        return this.containerId;
    }

    public void setContainerId(int containerId)
    {
        this.containerId = containerId;
    }

    public String getSubnetName()
    {
        return this.subnetName;
    }

    public void setSubnetName(String subnetName)
    {
        this.subnetName = subnetName;
    }

    public String getMonitorStatus()
    {
        return this.monitorStatus;
    }

    public void setMonitorStatus(String monitorStatus)
    {
        this.monitorStatus = monitorStatus;
    }


}

/*
 * Holds one device that a collector has loaded: a numeric id, plus an address and a name kept as
 * raw byte arrays rather than strings. Every field is null until set, and the copy constructor
 * fills a fresh instance from another through the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnCollLoadDeviceInfo extends BaseFStruct
{
    /** 采集器加载设备的id. */
    private BigInteger deviceID;

    /** 采集器加载设备的ip. */
    private byte[] deviceIP;

    /** 采集器加载设备的名字. */
    private byte[] deviceName;

    public AsnCollLoadDeviceInfo()
    {
        super();
    }

    public AsnCollLoadDeviceInfo(final AsnCollLoadDeviceInfo arg)
    {
        super();
        copy(arg);
    }

    public BigInteger getDeviceID()
    {
        return deviceID;
    }

    public byte[] getDeviceIP()
    {
        return deviceIP;
    }

    public byte[] getDeviceName()
    {
        return deviceName;
    }

    public void setDeviceID(final BigInteger deviceID)
    {
        this.deviceID = deviceID;
    }

    /**
     * Stores the caller's array itself rather than a copy, so later changes to that array show
     * through here; the getters hand back the same reference.
     */
    public void setDeviceIP(final byte[] deviceIP)
    {
        this.deviceIP = deviceIP;
    }

    public void setDeviceName(final byte[] deviceName)
    {
        this.deviceName = deviceName;
    }

}

/*
 * Asks which of the listed devices support Monitor management for a user. The device list starts
 * empty, so a request built with only the no-argument constructor holds no devices until entries
 * are added or a list is set.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetSupportedNEListReq extends BaseFStruct
{
    /** 用户id. */
    private BigInteger userId;

    /** 设备的ID列表. */
    private AsnDeviceList deviceList = new AsnDeviceList();

    public AsnGetSupportedNEListReq()
    {
        super();
    }

    public AsnGetSupportedNEListReq(final AsnGetSupportedNEListReq arg)
    {
        super();
        copy(arg);
    }

    public BigInteger getUserId()
    {
        return userId;
    }

    public AsnDeviceList getDeviceList()
    {
        return deviceList;
    }

    public void setUserId(final BigInteger userId)
    {
        this.userId = userId;
    }

    public void setDeviceList(final AsnDeviceList deviceList)
    {
        this.deviceList = deviceList;
    }
}

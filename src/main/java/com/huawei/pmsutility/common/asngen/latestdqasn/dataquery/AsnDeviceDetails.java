/*
 * Holds a numeric device identifier and an optional byte-array name, each read and replaced
 * through a getter and setter.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 性能查询过滤条件，设备过滤信息
 */
@NiClass()
public class AsnDeviceDetails extends BaseFStruct {

    /**
     * Optional with tag number 4 and tag class 0 and starts null. The getter and setter pass the
     * array itself without copying.
     */
    @Optional(value = 4, tagClass = 0)
    private byte[] deviceName;
    /**
     * Not marked optional, yet it has no default and is null until set.
     */
    private BigInteger deviceId;

    /**
     * default construct
     */
    public AsnDeviceDetails() {
        super();
    }

    /**
     * copy construct.
     * 
     * @param src
     *            source data
     */
    public AsnDeviceDetails(final AsnDeviceDetails src) {
        this.copy(src);
    }

    public byte[] getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(byte[] deviceName) {
        this.deviceName = deviceName;
    }

    public BigInteger getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(BigInteger deviceId) {
        this.deviceId = deviceId;
    }
}

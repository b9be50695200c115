package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Submap显示的设备信息
 * SubmapDevInfo ::= SEQUENCE
 * {
 * deviceID AsnInteger,//设备id
 * devTypeID AsnInteger,//设备类型id
 * devTypeVerID AsnInteger,//设备型号id
 * strDeviceIP VisibleString,//设备ip
 * strDeviceName VisibleString//设备名
 * }
 */
@NiClass
public class AsnSubmapDevInfo extends BaseFStruct {

    /**
     * All five members are mandatory in the SEQUENCE above but start null; the class itself never
     * fills or checks them.
     */
    private BigInteger deviceID;

    private BigInteger devTypeID;

    private BigInteger devTypeVerID;

    /**
     * The IP is kept as VisibleString bytes; it is not parsed or validated as an address here.
     */
    private byte[] strDeviceIP;

    private byte[] strDeviceName;

    public AsnSubmapDevInfo(){}

    public AsnSubmapDevInfo(AsnSubmapDevInfo source) {
        copy(source);
    }

    /**
     * 设备id <br/>
     *
     * @return 设备id
     **/
    public BigInteger getDeviceID() {
        return deviceID;
    }

    /**
     * 设备id <br/>
     *
     * @param deviceID 设备id
     **/
    public void setDeviceID(BigInteger deviceID) {
        this.deviceID = deviceID;
    }

    /**
     * 设备类型id <br/>
     *
     * @return 设备类型id
     **/
    public BigInteger getDevTypeID() {
        return devTypeID;
    }

    /**
     * 设备类型id <br/>
     *
     * @param devTypeID 设备类型id
     **/
    public void setDevTypeID(BigInteger devTypeID) {
        this.devTypeID = devTypeID;
    }

    /**
     * 设备型号id <br/>
     *
     * @return 设备型号id
     **/
    public BigInteger getDevTypeVerID() {
        return devTypeVerID;
    }

    /**
     * 设备型号id <br/>
     *
     * @param devTypeVerID 设备型号id
     **/
    public void setDevTypeVerID(BigInteger devTypeVerID) {
        this.devTypeVerID = devTypeVerID;
    }

    /**
     * 设备ip <br/>
     *
     * @return 设备ip
     **/
    public byte[] getStrDeviceIP() {
        // Returns the stored array itself, so writes through it change this object.
        return strDeviceIP;
    }

    /**
     * 设备ip <br/>
     *
     * @param strDeviceIP 设备ip
     **/
    public void setStrDeviceIP(byte[] strDeviceIP) {
        // Keeps the caller's array without copying, so later changes by the caller show here.
        this.strDeviceIP = strDeviceIP;
    }

    /**
     * 设备名 <br/>
     *
     * @return 设备名
     **/
    public byte[] getStrDeviceName() {
        return strDeviceName;
    }

    /**
     * 设备名 <br/>
     *
     * @param strDeviceName 设备名
     **/
    public void setStrDeviceName(byte[] strDeviceName) {
        this.strDeviceName = strDeviceName;
    }
}

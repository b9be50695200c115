/*
 * A device detail record made of three BigInteger ids plus a name and an IP held as byte arrays.
 * All five are null until set through the setters or the copy constructor.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDeviceInfoDetails extends BaseFStruct {
    private BigInteger devID;
    private BigInteger devTypeID;
    private BigInteger devVerID;
    /**
     * Kept as raw bytes, not a String. This class applies no character encoding, so turning the
     * value into text is left to the caller.
     */
    private byte[] strDevName;
    private byte[] strDevIP;

    public AsnDeviceInfoDetails() {
    }

    public AsnDeviceInfoDetails(AsnDeviceInfoDetails arg) {
        copy(arg);
    }

    public BigInteger getDevID() {
        return devID;
    }

    public void setDevID(BigInteger devID) {
        this.devID = devID;
    }

    public BigInteger getDevTypeID() {
        return devTypeID;
    }

    public void setDevTypeID(BigInteger devTypeID) {
        this.devTypeID = devTypeID;
    }

    public BigInteger getDevVerID() {
        return devVerID;
    }

    public void setDevVerID(BigInteger devVerID) {
        this.devVerID = devVerID;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes this record.
     */
    public byte[] getStrDevName() {
        return strDevName;
    }

    public void setStrDevName(byte[] strDevName) {
        this.strDevName = strDevName;
    }

    public byte[] getStrDevIP() {
        return strDevIP;
    }

    public void setStrDevIP(byte[] strDevIP) {
        this.strDevIP = strDevIP;
    }

}

/*
 * Record describing one network element: a BigInteger id and name, plus a device series given as
 * both a byte-array name and a BigInteger id. Instances are the elements of AsnDeviceDetailList,
 * and all four fields are null until set.
 */
package com.huawei.pmsutility.common.asngen.ptnusability;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDeviceDetails extends BaseFStruct{
    private java.math.BigInteger neId;
    private byte[] neName;
    private byte[] devSeriesName;
    private java.math.BigInteger devSeriesID;

    public AsnDeviceDetails()
    {

    }

    public AsnDeviceDetails(AsnDeviceDetails arg) 
    {
        super.copy(arg); 
    }

    public java.math.BigInteger getNeId ()
    {
		return neId;
    }

    public byte[] getNeName ()
    {
		return neName;
    }

    public byte[] getDevSeriesName ()
    {
		return devSeriesName;
    }

    public java.math.BigInteger getDevSeriesID ()
    {
		return devSeriesID;
    }

    public void setNeId(java.math.BigInteger neId) 
    {
        this.neId = neId;
    }

    /**
     * Both byte-array setters keep the caller's array by reference. Changing that array afterwards
     * also changes what getNeName or getDevSeriesName return.
     */
    public void setNeName(byte[] neName) 
    {
        this.neName = neName;
    }

    public void setDevSeriesName(byte[] devSeriesName) 
    {
        this.devSeriesName = devSeriesName;
    }

    public void setDevSeriesID(java.math.BigInteger devSeriesID) 
    {
        this.devSeriesID = devSeriesID;
    }

}

/*
 * Pairs two BigInteger ids, neID and neTypeID, in one framework struct. Both start null, and the
 * copy constructor hands its source to the inherited copy method.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDevice extends BaseFStruct {
    private BigInteger neID;

    private BigInteger neTypeID;

    public AsnDevice() {

    }

    public AsnDevice(AsnDevice arg) {
        this.copy(arg);
    }

    public BigInteger getNeID() {
        return neID;
    }

    public void setNeID(BigInteger neID) {
        this.neID = neID;
    }

    public BigInteger getNeTypeID() {
        return neTypeID;
    }

    public void setNeTypeID(BigInteger neTypeID) {
        this.neTypeID = neTypeID;
    }

}

/*
 * A support flag for one main type and sub type pair: two BigInteger ids and a boolean. On a new
 * instance, the ids are null and the flag is false.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnIsMainTypeSubTypeSupported extends BaseFStruct {

    private BigInteger mainType;
    private BigInteger subType;
    /**
     * A primitive boolean, so it can never be null. It reads false until setSupported(true) is
     * called or a true value is copied in.
     */
    private boolean isSupported;

    public AsnIsMainTypeSubTypeSupported() {

    }

    public AsnIsMainTypeSubTypeSupported(AsnIsMainTypeSubTypeSupported arg) {
        copy(arg);
    }

    public BigInteger getMainType() {
        return mainType;
    }

    public void setMainType(BigInteger mainType) {
        this.mainType = mainType;
    }

    public BigInteger getSubType() {
        return subType;
    }

    public void setSubType(BigInteger subType) {
        this.subType = subType;
    }

    public boolean isSupported() {
        return isSupported;
    }

    public void setSupported(boolean isSupported) {
        this.isSupported = isSupported;
    }

}

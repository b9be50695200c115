/*
 * One subnet default template entry: a submap ID kept as a raw byte array, and a template ID. Both
 * fields are null until set.
 */
package com.huawei.pmsutility.common.asngen.topoviewmgmt;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass 
public class AsnSubnetDefaultTmplInfo extends BaseFStruct {
    
    private byte[] strSubmapID;
    
    private BigInteger templId;

    public AsnSubnetDefaultTmplInfo() {
        super();
    }
    
    public AsnSubnetDefaultTmplInfo(AsnSubnetDefaultTmplInfo arg){
        super();
        copy(arg);
    }

    public byte[] getStrSubmapID() {
        return strSubmapID;
    }

    public BigInteger getTemplId() {
        return templId;
    }

    /**
     * Stores the array itself, not a copy, and getStrSubmapID returns that same array, so writes
     * to it from either side change this entry.
     */
    public void setStrSubmapID(byte[] strSubmapID) {
        this.strSubmapID = strSubmapID;
    }

    public void setTemplId(BigInteger templId) {
        this.templId = templId;
    }
    
    
    
}

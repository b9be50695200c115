/*
 * Identifies one network element by its instance ID and its type ID. Both are BigInteger values
 * that stay null until their setters are called, and AsnDeviceList holds these objects as its
 * elements.
 */
package com.huawei.pmsutility.common.asngen.topoviewmgmt;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDevice extends BaseFStruct {

    /**
     *  网元实例标识符
     */
    private BigInteger neID;
    
    /**
     *  网元的类型标识符
     */
    private BigInteger neTypeID;

    public AsnDevice(){
        super();
    }
    
    /**
     * Copying is delegated to the inherited copy(arg); this class adds no logic to it.
     */
    public AsnDevice(AsnDevice arg){
        super();
        copy(arg);
    }
    
    public BigInteger getNeID() {
        return neID;
    }

    public BigInteger getNeTypeID() {
        return neTypeID;
    }

    public void setNeID(BigInteger neID) {
        this.neID = neID;
    }

    public void setNeTypeID(BigInteger neTypeID) {
        this.neTypeID = neTypeID;
    }
}

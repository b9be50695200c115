/*
 * One resource type in a user's customized list: its ID, a default flag and a sequence ID.
 * AsnCustResTypeInfoLst collects these, and AsnSetResTypeIdByUserReq pairs that list with a user
 * ID.
 */
package com.huawei.pmsutility.common.asngen.topoviewmgmt;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass 
public class AsnCustResTypeInfo extends BaseFStruct {
    private BigInteger resTypeId;
    /**
     * A primitive, so it reads false until setDefaultValue(true) is called. The two BigInteger
     * fields read null until set.
     */
    private boolean defaultValue;
    private BigInteger sequenceId;


    public AsnCustResTypeInfo() {
        super();
    }

    public AsnCustResTypeInfo(AsnCustResTypeInfo arg){
        super();
        copy(arg);
    }

    public BigInteger getResTypeId() {
        return resTypeId;
    }
    public boolean isDefaultValue() {
        return defaultValue;
    }
    public BigInteger getSequenceId() {
        return sequenceId;
    }
    public void setResTypeId(BigInteger resTypeId) {
        this.resTypeId = resTypeId;
    }
    public void setDefaultValue(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }
    public void setSequenceId(BigInteger sequenceId) {
        this.sequenceId = sequenceId;
    }
    
    
}

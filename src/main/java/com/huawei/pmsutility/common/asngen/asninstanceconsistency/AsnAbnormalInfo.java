/*
 * Holds one abnormal-result record: a bit number, a list of error codes and an optional list of
 * names reported as unsupported, carried as a NiClass framework struct with explicit tagging.
 * Callers fill it through setters and read it back through getters, and no method checks or
 * derives any value.
 */
package com.huawei.pmsutility.common.asngen.asninstanceconsistency;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnAbnormalInfo extends BaseFStruct {
    
    private BigInteger asnBitNum;
    
    /**
     * Starts as an empty list, so a fresh instance returns a non-null list from its getter unless
     * a setter later passes null.
     */
    private AsnErrorCodeList asnErrorCodeList = new AsnErrorCodeList();
    
    /**
     * Unlike the error-code list, this field has no initializer and stays null until set; it is
     * marked optional with tag 0 and tag class 2.
     */
    @Optional(value = 0, tagClass = 2)
    private AsnINameList asnNotSupportINameList;
    
    
    public AsnAbnormalInfo()
    {
        super();
    }
    
    /**
     * The copy constructor delegates all field filling to the copy method inherited from
     * BaseFStruct.
     */
    public AsnAbnormalInfo(AsnAbnormalInfo that)
    {
        this.copy(that);
    }
    
    
    public void setAsnBitNum(BigInteger asnBitNum) {
        this.asnBitNum = asnBitNum;
    }

    
    public void setAsnErrorCodeList(AsnErrorCodeList asnErrorCodeList) {
        this.asnErrorCodeList = asnErrorCodeList;
    }
    
    
    public void setAsnNotSupportINameList(AsnINameList asnNotSupportINameList) {
        this.asnNotSupportINameList = asnNotSupportINameList;
    }
    
    
    public BigInteger getAsnBitNum() {
        return asnBitNum;
    }
    
    
    public AsnErrorCodeList getAsnErrorCodeList() {
        return asnErrorCodeList;
    }
    
    
    public AsnINameList getAsnNotSupportINameList() {
        return asnNotSupportINameList;
    }
}

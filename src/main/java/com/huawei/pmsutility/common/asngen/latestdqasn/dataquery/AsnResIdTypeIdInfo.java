/*
 * Pairs a resource id held as raw bytes with a numeric resource type id in one framework struct.
 * The copy constructor fills both fields from another instance through the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnResIdTypeIdInfo extends BaseFStruct {
    /**
     * Both fields start null. The byte array is stored and returned as the same reference, so a
     * change made through any holder is seen by all of them.
     */
    private byte[] strResourceID;
    private BigInteger resTypeId;
    
    public AsnResIdTypeIdInfo() {
        
    }
    
    /**
     * AsnResIdTypeIdInfo 拷贝构造方法
     *
     * @param arg arg
     **/
    public AsnResIdTypeIdInfo(final AsnResIdTypeIdInfo arg) {
        // 使用参数arg拷贝构造自身属性
        this.copy(arg);
    }

    public byte[] getStrResourceID() {
        return strResourceID;
    }
    public void setStrResourceID(byte[] strResourceID) {
        this.strResourceID = strResourceID;
    }
    public BigInteger getResTypeId() {
        return resTypeId;
    }
    public void setResTypeId(BigInteger resTypeId) {
        this.resTypeId = resTypeId;
    }
}

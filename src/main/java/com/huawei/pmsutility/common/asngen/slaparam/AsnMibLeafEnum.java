/*
 * One enumeration entry for a MIB leaf: an attribute ID plus a name and a value, both raw byte
 * arrays. AsnSLAAttrPara holds a list of these as the allowed values of an attribute. All three
 * fields start null, and the setters store what they are given without checks.
 */
package com.huawei.pmsutility.common.asngen.slaparam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMibLeafEnum extends BaseFStruct {

    /** 属性ID */
    private BigInteger attrID;
    /** 枚举名称 */
    private byte[] strAttrName;
    /** 枚举值 */
    private byte[] strAttrVal;

    public AsnMibLeafEnum() {
    }

    public AsnMibLeafEnum(AsnMibLeafEnum pAsn) {
        this.copy(pAsn);
    }

    public BigInteger getAttrID() {
        return attrID;
    }

    public byte[] getStrAttrName() {
        return strAttrName;
    }

    public byte[] getStrAttrVal() {
        return strAttrVal;
    }

    public void setAttrID(BigInteger attrID) {
        this.attrID = attrID;
    }

    public void setStrAttrName(byte[] strAttrName) {
        this.strAttrName = strAttrName;
    }

    public void setStrAttrVal(byte[] strAttrVal) {
        this.strAttrVal = strAttrVal;
    }
}

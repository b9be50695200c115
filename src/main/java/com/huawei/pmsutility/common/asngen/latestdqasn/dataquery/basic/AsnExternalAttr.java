/*
 * Holds one name and value pair as two byte arrays in a @NiClass structure built on BaseFStruct,
 * with an empty constructor and a copying one.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnExternalAttr extends BaseFStruct {
    private byte[] strAttributeName;

    @Optional(value = 4, tagClass = 0)
    private byte[] strAttributeValue;

    public AsnExternalAttr() {
    }

    public AsnExternalAttr(AsnExternalAttr arg) {
        super();
        copy(arg);
    }

    /**
     * 属性名称
     * 
     */
    public byte[] getStrAttributeName() {
        return strAttributeName;
    }

    /**
     * 属性名称
     * 
     */
    public void setStrAttributeName(byte[] strAttributeName) {
        this.strAttributeName = strAttributeName;
    }

    /**
     * 设置属性值
     * be designed optional
     */
    public byte[] getStrAttributeValue() {
        return strAttributeValue;
    }

    /**
     * 设置属性值
     * be designed optional
     */
    public void setStrAttributeValue(byte[] strAttributeValue) {
        // Stores the caller's array itself rather than a copy, so later edits to that array show
        // through this object.
        this.strAttributeValue = strAttributeValue;
    }

}

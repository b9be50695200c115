/*
 * Holds one attribute rule as a raw byte array in a BaseFStruct subclass, with a copy constructor
 * and plain accessors.
 */
package com.huawei.pmsutility.common.asngen.y1731.service;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnUserConfigAttributeRule extends BaseFStruct {
    private byte[] attributeRule;

    public AsnUserConfigAttributeRule() {
    }

    public AsnUserConfigAttributeRule(AsnUserConfigAttributeRule arg) {
        this.copy(arg);
    }

    /**
     * @return the attributeRule
     */
    public byte[] getAttributeRule() {
        // Returns the stored array reference itself, so callers share it with this object.
        return attributeRule;
    }

    /**
     * @param attributeRule the attributeRule to set
     */
    public void setAttributeRule(byte[] attributeRule) {
        // Stores the given reference as is, so the caller's later changes to the array show
        // through here.
        this.attributeRule = attributeRule;
    }
}

/*
 * Holds one name and value pair, both as raw byte arrays, in a BaseFStruct.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMenuCondition extends BaseFStruct
{
    
    /**
     * Null until set; both arrays are stored and returned by reference, so the caller and this
     * struct share their contents.
     */
    private byte[] strName;
    
    private byte[] strValue;

    public AsnMenuCondition()
    {
    }

    public AsnMenuCondition(AsnMenuCondition arg)
    {
        copy(arg);
    }

    public byte[] getStrName()
    {
        return strName;
    }

    public void setStrName(byte[] strName)
    {
        this.strName = strName;
    }

    public byte[] getStrValue()
    {
        return strValue;
    }

    public void setStrValue(byte[] strValue)
    {
        this.strValue = strValue;
    }
}

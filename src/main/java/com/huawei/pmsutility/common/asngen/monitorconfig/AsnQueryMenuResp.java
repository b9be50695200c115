/*
 * Returns the answer to a menu query as a BaseFStruct with explicit tagging: an error response, a
 * name, a parent value marked @Optional, and two string lists holding menu names and item values.
 * The result and both lists start as empty instances, so reading them on a fresh response gives
 * objects, not null. The two byte arrays begin null.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.common.AsnPMSStringList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnQueryMenuResp extends BaseFStruct
{
    private AsnErrorResponse result = new AsnErrorResponse();

    private byte[] strName;
    
    @Optional(value = 0, tagClass = 2)
    private byte[] strParent;
    
    private AsnPMSStringList lstMenuName = new AsnPMSStringList();

    /**
     * Held apart from lstMenuName; nothing here ties the two lists' lengths or order together.
     */
    private AsnPMSStringList lstItemValue = new AsnPMSStringList();

    public AsnQueryMenuResp()
    {
    }

    public AsnQueryMenuResp(AsnQueryMenuResp arg)
    {
        copy(arg);
    }

    public AsnErrorResponse getResult()
    {
        return result;
    }

    public void setResult(AsnErrorResponse result)
    {
        this.result = result;
    }

    public byte[] getStrName()
    {
        return strName;
    }

    public void setStrName(byte[] strName)
    {
        this.strName = strName;
    }

    public byte[] getStrParent()
    {
        return strParent;
    }

    public void setStrParent(byte[] strParent)
    {
        this.strParent = strParent;
    }

    public AsnPMSStringList getLstMenuName()
    {
        return lstMenuName;
    }

    public void setLstMenuName(AsnPMSStringList lstMenuName)
    {
        this.lstMenuName = lstMenuName;
    }

    public AsnPMSStringList getLstItemValue()
    {
        return lstItemValue;
    }

    public void setLstItemValue(AsnPMSStringList lstItemValue)
    {
        this.lstItemValue = lstItemValue;
    }

}

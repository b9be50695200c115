/*
 * Describes one resource as a BaseFStruct with explicit tagging: an id, a name, a logic id and a
 * list of name and value attributes. logicID is the one field without @Optional. The other three
 * carry @Optional with tag values 0, 1 and 2, all in tag class 2.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnResourceDetaiInfo extends BaseFStruct
{
    @Optional(value = 0, tagClass = 2)
    private byte[] resID;

    @Optional(value = 1, tagClass = 2)
    private byte[] resName;

    private BigInteger logicID;

    /**
     * Has no initializer, so getResExtAttrList returns null until a list is set, and callers must
     * check before iterating.
     */
    @Optional(value = 2, tagClass = 2)
    private AsnPMSNameAndValueStringList resExtAttrList;

    public AsnResourceDetaiInfo()
    {
    }

    /**
     * Field copying happens in the inherited copy method.
     */
    public AsnResourceDetaiInfo(AsnResourceDetaiInfo arg)
    {
        copy(arg);
    }

    public byte[] getResID()
    {
        return resID;
    }

    public void setResID(byte[] resID)
    {
        this.resID = resID;
    }

    public byte[] getResName()
    {
        return resName;
    }

    public void setResName(byte[] resName)
    {
        this.resName = resName;
    }

    public BigInteger getLogicID()
    {
        return logicID;
    }

    public void setLogicID(BigInteger logicID)
    {
        this.logicID = logicID;
    }

    public AsnPMSNameAndValueStringList getResExtAttrList()
    {
        return resExtAttrList;
    }

    public void setResExtAttrList(AsnPMSNameAndValueStringList resExtAttrList)
    {
        this.resExtAttrList = resExtAttrList;
    }
    
}

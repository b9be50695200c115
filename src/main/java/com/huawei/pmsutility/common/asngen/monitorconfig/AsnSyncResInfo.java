/*
 * Identifies one resource to synchronize as a BaseFStruct with explicit tagging: a resource type
 * id, main and sub types, a parent id, tdt name, name, neID and the resource id. resTypeId and
 * resID are the only fields without @Optional. The other six use tag values 0 to 5 in tag class 2,
 * in declaration order. All eight fields start null, and each setter stores the reference it is
 * given.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnSyncResInfo extends BaseFStruct
{
    private BigInteger resTypeId;
    
    /**
     * Tag values differ from AsnSyncReport for fields with the same name: resMainType is 0 here
     * but 1 there, and neID is 5 here but 4 there, so tags cannot be carried between the two by
     * field name.
     */
    @Optional(value = 0, tagClass = 2)
    private BigInteger resMainType;
    
    @Optional(value = 1, tagClass = 2)
    private BigInteger resSubType;
    
    @Optional(value = 2, tagClass = 2)
    private byte[] resParentResID;
    
    @Optional(value = 3, tagClass = 2)
    private byte[] resTDTName;
    
    @Optional(value = 4, tagClass = 2)
    private byte[] resName;
    
    @Optional(value = 5, tagClass = 2)
    private BigInteger neID;
    
    private byte[] resID;
    
    public AsnSyncResInfo()
    {
    }

    /**
     * Copies arg through the inherited copy method.
     */
    public AsnSyncResInfo(AsnSyncResInfo arg)
    {
        copy(arg);
    }

    public BigInteger getResTypeId()
    {
        return resTypeId;
    }

    public void setResTypeId(BigInteger resTypeId)
    {
        this.resTypeId = resTypeId;
    }

    public BigInteger getResMainType()
    {
        return resMainType;
    }

    public void setResMainType(BigInteger resMainType)
    {
        this.resMainType = resMainType;
    }

    public BigInteger getResSubType()
    {
        return resSubType;
    }

    public void setResSubType(BigInteger resSubType)
    {
        this.resSubType = resSubType;
    }

    public byte[] getResParentResID()
    {
        return resParentResID;
    }

    public void setResParentResID(byte[] resParentResID)
    {
        this.resParentResID = resParentResID;
    }

    public byte[] getResTDTName()
    {
        return resTDTName;
    }
    
    public void setResTDTName(byte[] resTDTName)
    {
        this.resTDTName = resTDTName;
    }
    
    public byte[] getResName()
    {
        return resName;
    }

    public void setResName(byte[] resName)
    {
        this.resName = resName;
    }

    public BigInteger getNeID()
    {
        return neID;
    }

    public void setNeID(BigInteger neID)
    {
        this.neID = neID;
    }

    public byte[] getResID()
    {
        return resID;
    }

    public void setResID(byte[] resID)
    {
        this.resID = resID;
    }

}

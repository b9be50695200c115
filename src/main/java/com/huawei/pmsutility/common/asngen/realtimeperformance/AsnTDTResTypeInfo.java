/*
 * Holds one resource type record under EXPLICIT tagging. It has a required BigInteger neID and a
 * byte-array resID, followed by three fields marked optional. All of it is plain state behind
 * getters and setters, and the copy constructor delegates to the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.realtimeperformance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnTDTResTypeInfo extends BaseFStruct
{

    private BigInteger neID;

    private byte[] resID;

    /**
     * The three optional fields share tag class 2 and differ only by tag value, 0, 1 and 2 in
     * declaration order. None is initialised, so each getter returns null until a value is set or
     * copied.
     */
    @Optional(value = 0, tagClass = 2)
    private BigInteger resMainType;

    @Optional(value = 1, tagClass = 2)
    private BigInteger resSubType;

    @Optional(value = 2, tagClass = 2)
    private byte[] resTDTName;

    public AsnTDTResTypeInfo()
    {

    }

    public AsnTDTResTypeInfo(final AsnTDTResTypeInfo copy)
    {
        this.copy(copy);
    }

    public BigInteger getNeID()
    {
        return neID;
    }

    public byte[] getResID()
    {
        return resID;
    }

    public BigInteger getResMainType()
    {
        return resMainType;
    }

    public BigInteger getResSubType()
    {
        return resSubType;
    }

    public byte[] getResTDTName()
    {
        return resTDTName;
    }

    public void setNeID(final BigInteger neID)
    {
        this.neID = neID;
    }

    public void setResID(final byte[] resID)
    {
        this.resID = resID;
    }

    public void setResMainType(final BigInteger resMainType)
    {
        this.resMainType = resMainType;
    }

    public void setResSubType(final BigInteger resSubType)
    {
        this.resSubType = resSubType;
    }

    public void setResTDTName(final byte[] resTDTName)
    {
        this.resTDTName = resTDTName;
    }

}

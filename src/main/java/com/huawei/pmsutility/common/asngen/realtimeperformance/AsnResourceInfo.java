/*
 * Carries one resource record as a framework-annotated struct made of three byte-array fields and
 * five BigInteger fields. Each field is read and written only through its plain getter and setter,
 * with no checks. Every field starts null until it is set or copied. The copy constructor fills a
 * new instance through the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.realtimeperformance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnResourceInfo extends BaseFStruct
{
    /**
     * The byte-array fields are stored and returned by reference. A caller that changes an array
     * after passing it to setResID, or after getting it from getResID, also changes this struct.
     */
    private byte[] resID;

    private byte[] resName;

    private BigInteger resTypeID;

    private BigInteger mainTypeId;

    private BigInteger subTypeId;

    private byte[] tdtName;

    private BigInteger neID;

    private BigInteger instanceType;

    public AsnResourceInfo()
    {

    }

    public AsnResourceInfo(final AsnResourceInfo copy)
    {
        this.copy(copy);
    }

    public byte[] getResID()
    {
        return resID;
    }

    public byte[] getResName()
    {
        return resName;
    }

    public BigInteger getResTypeID()
    {
        return resTypeID;
    }

    public BigInteger getMainTypeId()
    {
        return mainTypeId;
    }

    public BigInteger getSubTypeId()
    {
        return subTypeId;
    }

    public byte[] getTdtName()
    {
        return tdtName;
    }

    public BigInteger getNeID()
    {
        return neID;
    }

    public BigInteger getInstanceType()
    {
        return instanceType;
    }

    public void setResID(final byte[] resID)
    {
        this.resID = resID;
    }

    public void setResName(final byte[] resName)
    {
        this.resName = resName;
    }

    public void setResTypeID(final BigInteger resTypeID)
    {
        this.resTypeID = resTypeID;
    }

    public void setMainTypeId(final BigInteger mainTypeId)
    {
        this.mainTypeId = mainTypeId;
    }

    public void setSubTypeId(final BigInteger subTypeId)
    {
        this.subTypeId = subTypeId;
    }

    public void setTdtName(final byte[] tdtName)
    {
        this.tdtName = tdtName;
    }

    public void setNeID(final BigInteger neID)
    {
        this.neID = neID;
    }

    public void setInstanceType(final BigInteger instanceType)
    {
        this.instanceType = instanceType;
    }
}

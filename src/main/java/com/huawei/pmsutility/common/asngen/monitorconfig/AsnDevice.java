/*
 * Identifies one node by two numbers, its id and its type id, both null until set.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDevice extends BaseFStruct
{
    /** Monitor配置的节点id. */
    private BigInteger neID;

    /**
     * Node type id that goes with neID; the device list types in this package carry pairs of these
     * two values.
     */
    private BigInteger neTypeID;

    public AsnDevice()
    {
        super();
    }

    public AsnDevice(final AsnDevice arg)
    {
        super();
        copy(arg);
    }

    public BigInteger getNeID()
    {
        return neID;
    }

    public BigInteger getNeTypeID()
    {
        return neTypeID;
    }

    public void setNeID(final BigInteger neID)
    {
        this.neID = neID;
    }

    public void setNeTypeID(final BigInteger neTypeID)
    {
        this.neTypeID = neTypeID;
    }

}

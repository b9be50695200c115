/*
 * Holds a required BigInteger neID plus three optional byte-array fields, neName, neAddress and
 * submapName, in a struct under EXPLICIT tagging. All fields start null and are reached through
 * plain getters and setters. The copy constructor delegates to the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.schedulepolicy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnScheduleDeviceInfo extends BaseFStruct
{

    private BigInteger neID;

    /**
     * The optional fields carry tag class 2 with tag values 0, 1 and 2 in declaration order. These
     * match the tags on the same fields in AsnDeviceScheduleInfo.
     */
    @Optional(value = 0, tagClass = 2)
    private byte[] neName;

    @Optional(value = 1, tagClass = 2)
    private byte[] neAddress;

    @Optional(value = 2, tagClass = 2)
    private byte[] submapName;

    public AsnScheduleDeviceInfo()
    {

    }

    public AsnScheduleDeviceInfo(final AsnScheduleDeviceInfo copy)
    {
        this.copy(copy);
    }

    public BigInteger getNeID()
    {
        return neID;
    }

    public byte[] getNeName()
    {
        return neName;
    }

    public byte[] getNeAddress()
    {
        return neAddress;
    }

    public byte[] getSubmapName()
    {
        return submapName;
    }

    public void setNeID(final BigInteger neID)
    {
        this.neID = neID;
    }

    public void setNeName(final byte[] neName)
    {
        this.neName = neName;
    }

    public void setNeAddress(final byte[] neAddress)
    {
        this.neAddress = neAddress;
    }

    public void setSubmapName(final byte[] submapName)
    {
        this.submapName = submapName;
    }

}

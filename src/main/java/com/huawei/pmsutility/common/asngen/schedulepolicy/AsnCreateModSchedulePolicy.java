/*
 * Describes a schedule policy as a framework-annotated struct. It has an optional BigInteger
 * scheduleID, a byte-array policyName, a repeat period, a list of repeat days and a list of time
 * segments. The nested period and lists are created empty with each instance, while scheduleID and
 * policyName start null. Setters replace the nested objects whole rather than merging into them.
 */
package com.huawei.pmsutility.common.asngen.schedulepolicy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnCreateModSchedulePolicy extends BaseFStruct
{

    /**
     * Marked optional with tag value 2 and tag class 0, and left uninitialised, so a policy can
     * leave scheduleID null.
     */
    @Optional(value = 2, tagClass = 0)
    private BigInteger scheduleID;

    private byte[] policyName;

    private AsnRepeatPeriod repeatPeriod = new AsnRepeatPeriod();

    private AsnListofInt repeatDays = new AsnListofInt();

    private AsnTimeSegmentList timeSegments = new AsnTimeSegmentList();

    public AsnCreateModSchedulePolicy()
    {

    }

    public AsnCreateModSchedulePolicy(final AsnCreateModSchedulePolicy copy)
    {
        this.copy(copy);
    }

    public BigInteger getScheduleID()
    {
        return scheduleID;
    }

    public byte[] getPolicyName()
    {
        return policyName;
    }

    public AsnRepeatPeriod getRepeatPeriod()
    {
        return repeatPeriod;
    }

    public AsnListofInt getRepeatDays()
    {
        return repeatDays;
    }

    public AsnTimeSegmentList getTimeSegments()
    {
        return timeSegments;
    }

    public void setScheduleID(final BigInteger scheduleID)
    {
        this.scheduleID = scheduleID;
    }

    public void setPolicyName(final byte[] policyName)
    {
        this.policyName = policyName;
    }

    public void setRepeatPeriod(final AsnRepeatPeriod repeatPeriod)
    {
        this.repeatPeriod = repeatPeriod;
    }

    public void setRepeatDays(final AsnListofInt repeatDays)
    {
        this.repeatDays = repeatDays;
    }

    public void setTimeSegments(final AsnTimeSegmentList timeSegments)
    {
        this.timeSegments = timeSegments;
    }
}

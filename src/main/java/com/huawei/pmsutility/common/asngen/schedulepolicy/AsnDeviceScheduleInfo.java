/*
 * Combines two sets of fields in one struct under EXPLICIT tagging. It carries the schedule fields
 * also found in AsnCreateModSchedulePolicy and the neID, neName, neAddress and submapName fields
 * also found in AsnScheduleDeviceInfo. It adds a single timeInfo segment and an optional
 * startEndTime period. Nested structs and lists are created empty with each instance, while the
 * scalar, byte-array and optional fields start null. All access goes through plain getters and
 * setters, and the copy constructor delegates to the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.schedulepolicy;

import com.huawei.pmsutility.common.asngen.common.AsnTimePeriod;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnDeviceScheduleInfo extends BaseFStruct
{
    /**
     * Optional with tag value 2 and tag class 0, the same marking as in
     * AsnCreateModSchedulePolicy. submapName also uses tag value 2, but under tag class 2, so the
     * two differ by tag class.
     */
    @Optional(value = 2, tagClass = 0)
    private BigInteger scheduleID;

    private byte[] policyName;

    private AsnRepeatPeriod repeatPeriod = new AsnRepeatPeriod();

    private AsnListofInt repeatDays = new AsnListofInt();

    private AsnTimeSegmentList timeSegments = new AsnTimeSegmentList();

    /**
     * Unlike timeSegments, which holds a list, this field holds one AsnTimeSegment, created with
     * the instance.
     */
    private AsnTimeSegment timeInfo = new AsnTimeSegment();

    /**
     * Optional with tag value 16 and tag class 0 and not initialised, so getStartEndTime returns
     * null unless a period was set or copied.
     */
    @Optional(value = 16, tagClass = 0)
    private AsnTimePeriod startEndTime;

    private BigInteger neID;

    /**
     * The three optional byte-array fields use tag class 2 with tag values 0, 1 and 2. These are
     * the same tags that AsnScheduleDeviceInfo gives its matching fields.
     */
    @Optional(value = 0, tagClass = 2)
    private byte[] neName;

    @Optional(value = 1, tagClass = 2)
    private byte[] neAddress;

    @Optional(value = 2, tagClass = 2)
    private byte[] submapName;

    public AsnDeviceScheduleInfo()
    {

    }

    public AsnDeviceScheduleInfo(final AsnDeviceScheduleInfo copy)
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

    public AsnTimeSegment getTimeInfo()
    {
        return timeInfo;
    }

    public AsnTimePeriod getStartEndTime()
    {
        return startEndTime;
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

    public void setTimeInfo(final AsnTimeSegment timeInfo)
    {
        this.timeInfo = timeInfo;
    }

    public void setStartEndTime(final AsnTimePeriod startEndTime)
    {
        this.startEndTime = startEndTime;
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

/*
 * Wraps a single AsnScheduleIds list of BigInteger values in a framework-annotated struct.
 */
package com.huawei.pmsutility.common.asngen.schedulepolicy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDeleteSchedule extends BaseFStruct
{
    /**
     * Created empty with the instance, so getScheduleIDs returns a list rather than null until
     * setScheduleIDs stores another value.
     */
    private AsnScheduleIds scheduleIDs = new AsnScheduleIds();

    public AsnDeleteSchedule()
    {

    }

    public AsnDeleteSchedule(final AsnDeleteSchedule copy)
    {
        this.copy(copy);
    }

    public AsnScheduleIds getScheduleIDs()
    {
        return scheduleIDs;
    }

    public void setScheduleIDs(final AsnScheduleIds scheduleIDs)
    {
        this.scheduleIDs = scheduleIDs;
    }
}

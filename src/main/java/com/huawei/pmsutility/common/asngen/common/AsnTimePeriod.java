/*
 * Carries a start and end time pair as Calendar values inside a BaseFStruct, with plain accessors
 * and a copy constructor that uses the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.util.Calendar;
import java.util.GregorianCalendar;

@NiClass
public  class AsnTimePeriod extends BaseFStruct {

    public AsnTimePeriod() {
    }

    public AsnTimePeriod(AsnTimePeriod arg) {
        copy(arg);
    }

    public Calendar getUtcStartTime() {
        return utcStartTime;
    }

    public void setUtcStartTime(Calendar utcStartTime) {
        this.utcStartTime = utcStartTime;
    }

    public Calendar getUtcEndTime() {
        return utcEndTime;
    }

    public void setUtcEndTime(Calendar utcEndTime) {
        this.utcEndTime = utcEndTime;
    }
    
    /**
     * Both bounds start at roughly the moment the object is built, so a period whose setters never
     * run still returns non-null calendars.
     */
    private Calendar utcStartTime = new GregorianCalendar();
    private Calendar utcEndTime = new GregorianCalendar();
}

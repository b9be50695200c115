/*
 * A BaseFStruct marked @NiClass holding a start and an end time as byte arrays, with plain
 * accessors and a copy constructor.
 */
package com.huawei.pmsutility.common.asngen.schedulepolicy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/*
* time segment of a schedule policy: start and end time as text
*/
@NiClass
public class AsnTimeSegment extends BaseFStruct {
    /**
     * Nothing here checks the text format or that the end time comes after the start time.
     */
    private byte[] startTime;

    private byte[] endTime;

    public AsnTimeSegment() {

    }

    /**
     * Takes its state from arg through the inherited copy method.
     */
    public AsnTimeSegment(AsnTimeSegment arg) {
        this.copy(arg);
    }

    public byte[] getStartTime() {
        return startTime;
    }

    public void setStartTime(byte[] startTime) {
        this.startTime = startTime;
    }

    public byte[] getEndTime() {
        return endTime;
    }

    public void setEndTime(byte[] endTime) {
        this.endTime = endTime;
    }
}

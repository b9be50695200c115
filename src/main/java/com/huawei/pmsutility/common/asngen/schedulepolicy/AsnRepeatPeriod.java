/*
 * Holds a repeat period as an int in a framework enum struct, with DAILY, WEEKLY and MONTHLY
 * defined as 0, 1 and 2.
 */
package com.huawei.pmsutility.common.asngen.schedulepolicy;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnRepeatPeriod extends BaseFStructEnum
{
    public static final int DAILY = 0;

    public static final int WEEKLY = 1;

    public static final int MONTHLY = 2;

    /**
     * Starts at 0, which equals DAILY, under the no-argument constructor. The int constructor and
     * setValue store any int as given.
     */
    private int value;

    public AsnRepeatPeriod()
    {

    }

    public AsnRepeatPeriod(final int value)
    {
        this.value = value;
    }

    public AsnRepeatPeriod(final AsnRepeatPeriod copy)
    {
        this.copy(copy);
    }

    public int getValue()
    {
        return value;
    }

    public void setValue(final int value)
    {
        this.value = value;
    }
}

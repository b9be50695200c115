/*
 * Enumerated collection period held as a plain int. Positive constants count minutes, and negative
 * constants count seconds by their magnitude.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnCollectPeriod extends BaseFStructEnum
{

    public static final int FIVEMIN = 5;      // 5min
    public static final int TENMIN = 10;      // 10min
    public static final int FIFTEENMIN = 15;      // 15min
    public static final int THIRTYMIN = 30;      // 30min
    public static final int ONEHOUR = 60;      // 1hour
    /**
     * 1440 is 24 × 60 minutes; ONEWEEK below is 7 × 1440 = 10080.
     */
    public static final int ONEDAY = 1440;      // 1day
    public static final int ONEWEEK = 10080;   // 1week
    /**
     * Negative values stand for seconds: TENSEC is -10 for 10 s, and the run goes down to -20 for
     * 20 s. The sign alone therefore tells minutes from seconds.
     */
    public static final int TENSEC = -10;       // 10second
    public static final int ELEVENSEC = -11;      //11s		
    public static final int TWELVESEC = -12;      //12s		
    public static final int THIRTEENSEC = -13;      //13s		
    public static final int FOURTEENSEC = -14;      //14s		
    public static final int FIFTEENSEC = -15;      //15s		
    public static final int SIXTEENSEC = -16;      //16s		
    public static final int SEVENTEENSEC = -17;      //17s			
    public static final int EIGHTEENSEC = -18;      //18s			
    public static final int NINETEENSEC = -19;      //19s		
    public static final int TWENTYSEC = -20;      //20s			
    /**
     * 构造函数
     */
    public AsnCollectPeriod()
    {

    }

    /**
     * Sets the enum value directly, with no check that it equals one of the constants above.
     */
    public AsnCollectPeriod(final int value)
    {
        this.value = value;

    }

    /**
     * 拷贝构造函数
     *
     * @param other
     */
    public AsnCollectPeriod(final AsnCollectPeriod other)
    {
        copy(other);
    }

    /**
     * 枚举的值
     */
    private int value;

    /**
     * A default-constructed instance returns 0 here, which is none of the listed periods.
     */
    public int getValue()
    {
        return value;
    }

    public void setValue(final int value)
    {
        this.value = value;
    }
}
